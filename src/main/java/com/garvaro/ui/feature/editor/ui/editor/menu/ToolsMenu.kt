/*
 * Shows the Tools popup with two items, force syntax and insert colour, each forwarding its tap to
 * the caller.
 */
package com.garvaro.ui.feature.editor.ui.editor.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/**
 * modifier has no default, so callers must pass one, as the toolbar does with a plain Modifier.
 */
@Composable
fun ToolsMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onForceSyntaxClicked: () -> Unit,
    onInsertColorClicked: () -> Unit,
) {
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = stringResource(R.string.action_force_syntax), onClick = onForceSyntaxClicked)
        PopupMenuItem(text = stringResource(R.string.action_insert_color), onClick = onInsertColorClicked)
    }
}
