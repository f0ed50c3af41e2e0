/*
 * Shows the Edit popup with six items, from cut to go to line, each forwarding its tap unchanged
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
 * modifier defaults to Modifier here, unlike FileMenu, so callers such as the toolbar can leave it
 * out.
 */
@Composable
fun EditMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onCutClicked: () -> Unit,
    onCopyClicked: () -> Unit,
    onPasteClicked: () -> Unit,
    onSelectAllClicked: () -> Unit,
    onFindClicked: () -> Unit,
    onGoToLineClicked: () -> Unit,
) {
    // Items appear in the order of the calls below; expanded and onDismiss go to PopupMenu as
    // given.
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = stringResource(R.string.action_cut), onClick = onCutClicked)
        PopupMenuItem(text = stringResource(R.string.action_copy), onClick = onCopyClicked)
        PopupMenuItem(text = stringResource(R.string.action_paste), onClick = onPasteClicked)
        PopupMenuItem(text = stringResource(R.string.action_select_all), onClick = onSelectAllClicked)
        PopupMenuItem(text = stringResource(R.string.action_find), onClick = onFindClicked)
        PopupMenuItem(text = stringResource(R.string.action_go_to_line), onClick = onGoToLineClicked)
    }
}
