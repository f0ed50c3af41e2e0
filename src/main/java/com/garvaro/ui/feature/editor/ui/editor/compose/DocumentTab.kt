/*
 * Draws one document tab: a clickable row with the title, followed by " *" while modified, and a
 * "×" button that opens a close menu. Whether the menu is open is kept in menuExpanded, which is
 * local to each tab. Both the × click and the dismiss action are built from StateUpdateAction over
 * that state. Each of the three menu choices runs dismiss before calling the caller's handler.
 */
package com.garvaro.ui.feature.editor.ui.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.StateUpdateAction
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.editor.ui.editor.menu.CloseMenu

/** The tab of one document: its name, a mark while it has unsaved changes, and its close menu. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DocumentTab(
    title: String,
    modified: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onCloseClicked: () -> Unit,
    onCloseOthersClicked: () -> Unit,
    onCloseAllClicked: () -> Unit,
) {
    // When selected, the tab uses background and onBackground; otherwise it uses surface and
    // onSurface.
    val colors = LocalColors.current
    // Remembered per tab, so each tab's menu opens independently and starts closed. CloseMenu
    // casts the value back to Boolean, so it must hold only a Boolean.
    val menuExpanded = remember { mutableStateOf(false) } as MutableState<Any?>
    // The caller's modifier comes first, so the drag handle from DocumentNavigation covers the
    // whole row.
    Row(
        modifier = modifier
            .background(if (selected) colors.background else colors.surface)
            .clickable(onClick = onClick)
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, "main.kt" with unsaved changes shows as "main.kt *".
        BasicText(
            text = if (modified) "$title *" else title,
            style = LocalTypography.current.bodyMedium.copy(color = if (selected) colors.onBackground else colors.onSurface),
        )
        // The label is read here because the semantics block below is not composable and cannot
        // call stringResource.
        val closeDescription = stringResource(R.string.action_close)
        Box {
            // Screen readers get the close label instead of the glyph. Because clickable comes
            // before padding, the padding is part of the touch area.
            BasicText(
                text = "×",
                style = LocalTypography.current.titleMedium.copy(color = colors.onSurface),
                modifier = Modifier
                    .semantics { contentDescription = closeDescription }
                    .clickable(onClick = (StateUpdateAction(menuExpanded, 0) as () -> Unit))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
            // One dismiss action is shared by onDismiss and every menu choice.
            val dismiss = (StateUpdateAction(menuExpanded, 1) as () -> Unit)
            CloseMenu(
                expanded = menuExpanded.value as Boolean,
                onDismiss = dismiss,
                modifier = Modifier,
                onCloseClicked = { dismiss(); onCloseClicked() },
                onCloseOthersClicked = { dismiss(); onCloseOthersClicked() },
                onCloseAllClicked = { dismiss(); onCloseAllClicked() },
            )
        }
    }
}
