/*
 * Shows the Git popup with fetch, pull, push, commit and checkout items, each forwarding its tap
 * to the caller.
 */
package com.garvaro.ui.feature.editor.ui.editor.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/**
 * Runs nothing itself: every tap goes to a callback, which the toolbar wraps so it is skipped when
 * no document is open.
 */
@Composable
fun GitMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onFetchClicked: () -> Unit,
    onPullClicked: () -> Unit,
    onPushClicked: () -> Unit,
    onCommitClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
) {
    // The five items keep this call order in the popup.
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = stringResource(R.string.action_fetch), onClick = onFetchClicked)
        PopupMenuItem(text = stringResource(R.string.action_pull), onClick = onPullClicked)
        PopupMenuItem(text = stringResource(R.string.action_push), onClick = onPushClicked)
        PopupMenuItem(text = stringResource(R.string.action_commit), onClick = onCommitClicked)
        PopupMenuItem(text = stringResource(R.string.action_checkout), onClick = onCheckoutClicked)
    }
}
