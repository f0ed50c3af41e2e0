/*
 * Wraps the Material dropdown menu and its items in the design system's surface colour and body
 * type. The menu shows its content only while expanded is true and calls onDismiss on a tap
 * outside it or on back.
 */
package com.garvaro.ui.ds.popupmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A menu that drops down from its anchor while [expanded]. */
@Composable
fun PopupMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background comes after the caller's modifier, so any background the caller sets is drawn
    // under this one.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier.background(LocalColors.current.surface),
        content = content,
    )
}

/** One entry of a [PopupMenu]. */
@Composable
fun PopupMenuItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = LocalColors.current
    DropdownMenuItem(onClick = onClick, modifier = modifier, enabled = enabled) {
        // A disabled item shows onSurface at 38% alpha, and DropdownMenuItem takes no clicks from
        // it.
        BasicText(
            text = text,
            style = LocalTypography.current.bodyMedium.copy(
                color = if (enabled) colors.onSurface else colors.onSurface.copy(alpha = 0.38f),
            ),
        )
    }
}
