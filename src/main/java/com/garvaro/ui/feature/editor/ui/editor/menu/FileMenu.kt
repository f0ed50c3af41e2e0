/*
 * Shows the File popup with open, save, reload, close and settings items, each forwarding its tap
 * to the caller's callback.
 */
package com.garvaro.ui.feature.editor.ui.editor.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/**
 * modifier has no default, so every call must pass one; any check for an open document is left to
 * the caller.
 */
@Composable
fun FileMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onOpenClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onReloadClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // Items appear in the order they are called below.
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = stringResource(R.string.action_open), onClick = onOpenClicked)
        PopupMenuItem(text = stringResource(R.string.action_save), onClick = onSaveClicked)
        PopupMenuItem(text = stringResource(R.string.action_reload), onClick = onReloadClicked)
        PopupMenuItem(text = stringResource(R.string.action_close), onClick = onCloseClicked)
        PopupMenuItem(text = stringResource(R.string.action_settings), onClick = onSettingsClicked)
    }
}
