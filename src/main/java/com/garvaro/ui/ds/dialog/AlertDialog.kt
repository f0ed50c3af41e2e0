/*
 * Draws a plain dialog from the palette and type styles in composition locals: a title, the
 * caller's content, and a right-aligned row of text buttons. The button callbacks run only when
 * tapped. Neither of them closes the dialog, so callers hide it by no longer composing it.
 */
package com.garvaro.ui.ds.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/**
 * A dialog with a title, its content and up to two buttons: [cancelText] runs [onCancel],
 * [confirmText] runs [onConfirm]. Back or a tap outside runs [onDismiss] while [dismissable].
 */
@Composable
fun AlertDialog(
    title: String,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dismissable: Boolean = true,
    scrollable: Boolean = false,
    confirmText: String? = null,
    cancelText: String? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    properties: DialogProperties = DialogProperties(dismissOnBackPress = dismissable, dismissOnClickOutside = dismissable),
    centered: Boolean = false,
    tonal: Boolean = false,
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // Whether back or an outside tap reaches onDismiss is set by properties. Passing your own
    // properties overrides what dismissable would give.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        Column(
            modifier = modifier
                .background(if (tonal) colors.surface else colors.background)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            BasicText(title, style = typography.titleMedium.copy(color = colors.onBackground))
            // With scrollable, weight(1f, fill = false) lets the content shrink to leave room for
            // the title and buttons, and scroll only then.
            Column(modifier = if (scrollable) Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()) else Modifier) { content() }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Cancel is placed before confirm, so confirm ends up rightmost. A null text drops
                // that button, and with both texts null the row is empty.
                for ((text, onClick) in listOf(cancelText to onCancel, confirmText to onConfirm)) {
                    if (text == null) continue
                    BasicText(
                        text = text,
                        style = typography.bodyMedium.copy(color = colors.onBackground),
                        modifier = Modifier.clickable(onClick = onClick).padding(12.dp),
                    )
                }
            }
        }
    }
}
