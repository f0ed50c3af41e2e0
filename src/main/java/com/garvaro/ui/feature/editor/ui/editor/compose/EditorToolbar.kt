/*
 * Draws a row of five text buttons, each paired with its popup menu, and turns the caller's click
 * callbacks into menu items. One remembered menuType state is shared by all buttons and menus. A
 * button's click runs a StateUpdateAction on it, and a menu is expanded only while menuType.value
 * equals that menu's MenuType, so at most one menu can be expanded at once. Items that act on a
 * document are wrapped by onDocument, which dismisses first and then runs the callback only if
 * documentState was non-null when the toolbar last composed.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.StateUpdateAction
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.editor.ui.editor.menu.EditMenu
import com.garvaro.ui.feature.editor.ui.editor.menu.FileMenu
import com.garvaro.ui.feature.editor.ui.editor.menu.GitMenu
import com.garvaro.ui.feature.editor.ui.editor.menu.OtherMenu
import com.garvaro.ui.feature.editor.ui.editor.menu.ToolsMenu
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState
import com.garvaro.ui.feature.editor.ui.editor.model.MenuType

/**
 * The editor's toolbar: the File, Edit and other menus. Actions on a document
 * are enabled only while [documentState] is not null.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorToolbar(
    documentState: DocumentState?,
    modifier: Modifier = Modifier,
    onOpenClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onReloadClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onCutClicked: () -> Unit,
    onCopyClicked: () -> Unit,
    onPasteClicked: () -> Unit,
    onSelectAllClicked: () -> Unit,
    onFindClicked: () -> Unit,
    onForceSyntaxClicked: () -> Unit,
    onInsertColorClicked: () -> Unit,
    onGoToLineClicked: () -> Unit,
    onUndoClicked: () -> Unit,
    onRedoClicked: () -> Unit,
    onFetchClicked: () -> Unit,
    onPullClicked: () -> Unit,
    onPushClicked: () -> Unit,
    onCommitClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
) {
    // Starts as null, which matches no MenuType, so every menu begins collapsed; remember keeps
    // the value across recompositions of the toolbar.
    val menuType = remember { mutableStateOf<MenuType?>(null) } as MutableState<Any?>
    // One shared action, handed to each menu as onDismiss and called before every item's callback.
    val dismiss = (StateUpdateAction(menuType, 17) as () -> Unit)
    // Read at composition and captured by the onDocument lambdas; a new documentState recomposes
    // the toolbar, which rebuilds the lambdas with the new value.
    val document = documentState != null
    // A menu item runs its action on the open document, then closes the menu.
    val onDocument: (() -> Unit) -> () -> Unit = { action -> { dismiss(); if (document) action() } }
    // The row's surface background is what the buttons' onSurface text colour is drawn against.
    Row(modifier = modifier.background(LocalColors.current.surface)) {
        Box {
            // The File button; the other four buttons follow the same pattern, each with its own
            // StateUpdateAction.
            ToolbarButton(stringResource(R.string.menu_file), (StateUpdateAction(menuType, 14) as () -> Unit))
            // Open and Settings are wrapped by hand rather than by onDocument, so they still call
            // through when no document is open; Save, Reload and Close are skipped then, and their
            // tap only dismisses.
            FileMenu(
                expanded = menuType.value == MenuType.FILE,
                onDismiss = dismiss,
                modifier = Modifier,
                onOpenClicked = { dismiss(); onOpenClicked() },
                onSaveClicked = onDocument(onSaveClicked),
                onReloadClicked = onDocument(onReloadClicked),
                onCloseClicked = onDocument(onCloseClicked),
                onSettingsClicked = { dismiss(); onSettingsClicked() },
            )
        }
        Box {
            ToolbarButton(stringResource(R.string.menu_edit), (StateUpdateAction(menuType, 15) as () -> Unit))
            // No modifier is passed, so EditMenu's default Modifier applies; every Edit item is
            // gated by onDocument.
            EditMenu(
                expanded = menuType.value == MenuType.EDIT,
                onDismiss = dismiss,
                onCutClicked = onDocument(onCutClicked),
                onCopyClicked = onDocument(onCopyClicked),
                onPasteClicked = onDocument(onPasteClicked),
                onSelectAllClicked = onDocument(onSelectAllClicked),
                onFindClicked = onDocument(onFindClicked),
                onGoToLineClicked = onDocument(onGoToLineClicked),
            )
        }
        Box {
            ToolbarButton(stringResource(R.string.menu_tools), (StateUpdateAction(menuType, 21) as () -> Unit))
            ToolsMenu(
                expanded = menuType.value == MenuType.TOOLS,
                onDismiss = dismiss,
                modifier = Modifier,
                onForceSyntaxClicked = onDocument(onForceSyntaxClicked),
                onInsertColorClicked = onDocument(onInsertColorClicked),
            )
        }
        Box {
            ToolbarButton(stringResource(R.string.menu_git), (StateUpdateAction(menuType, 22) as () -> Unit))
            // Git items are gated by onDocument too, so with no document open a fetch, pull or
            // push tap does nothing but dismiss.
            GitMenu(
                expanded = menuType.value == MenuType.GIT,
                onDismiss = dismiss,
                modifier = Modifier,
                onFetchClicked = onDocument(onFetchClicked),
                onPullClicked = onDocument(onPullClicked),
                onPushClicked = onDocument(onPushClicked),
                onCommitClicked = onDocument(onCommitClicked),
                onCheckoutClicked = onDocument(onCheckoutClicked),
            )
        }
        Box {
            ToolbarButton(stringResource(R.string.menu_other), (StateUpdateAction(menuType, 16) as () -> Unit))
            OtherMenu(
                expanded = menuType.value == MenuType.OTHER,
                onDismiss = dismiss,
                onUndoClicked = onDocument(onUndoClicked),
                onRedoClicked = onDocument(onRedoClicked),
            )
        }
    }
}

/**
 * Because clickable comes before padding, the 16dp by 12dp padding is part of the tap area, not
 * just the text.
 */
@Composable
private fun ToolbarButton(text: String, onClick: () -> Unit) {
    BasicText(
        text = text,
        style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onSurface),
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
