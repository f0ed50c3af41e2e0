/*
 * Shows a popup with three close choices, each passing its tap straight to the matching callback.
 */
package com.garvaro.ui.feature.editor.ui.editor.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/**
 * Adds no dismissal of its own to the item taps; closing the popup after a choice is left to the
 * callbacks or onDismiss.
 */
@Composable
fun CloseMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onCloseClicked: () -> Unit,
    onCloseOthersClicked: () -> Unit,
    onCloseAllClicked: () -> Unit,
) {
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = stringResource(R.string.action_close), onClick = onCloseClicked)
        PopupMenuItem(text = stringResource(R.string.action_close_others), onClick = onCloseOthersClicked)
        PopupMenuItem(text = stringResource(R.string.action_close_all), onClick = onCloseAllClicked)
    }
}
