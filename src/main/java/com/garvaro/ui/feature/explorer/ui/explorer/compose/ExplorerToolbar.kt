/*
 * Lays out one horizontally scrolling row of clickable texts. While anything is selected it shows
 * only the actions on the selection and stops there; otherwise it shows the workspace menu, up,
 * the title, search, refresh, new, and the sort and view menus. Three remembered flags, one per
 * popup menu, hold whether each menu is open, and each menu's toggle and items are handed that
 * menu's flag. Every change of an option leaves through a callback, while the marks come from the
 * parameters, so the caller's state decides what shows as chosen.
 */
package com.garvaro.ui.feature.explorer.ui.explorer.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.drawer.DrawerStateFactory
import app.ui.toolbar.ToolbarActionHandler
import app.ui.toolbar.ToolbarStateToggle
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import com.garvaro.ui.feature.explorer.domain.model.WorkspaceModel
import app.compose.effects.DeferredUiAction
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * The explorer's toolbar: up, the folder's name, search, refresh, new, the sort order and the list's
 * options; while files are selected, the actions on them instead.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExplorerToolbar(
    workspaces: List<WorkspaceModel>,
    workspace: WorkspaceModel?,
    title: String,
    selectionCount: Int,
    showHidden: Boolean,
    foldersOnTop: Boolean,
    sortMode: SortMode,
    modifier: Modifier = Modifier,
    onWorkspaceSelected: (WorkspaceModel) -> Unit,
    onAddWorkspaceClicked: () -> Unit,
    onServersClicked: () -> Unit,
    onDeleteWorkspaceClicked: (WorkspaceModel) -> Unit,
    onUpClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onRefreshClicked: () -> Unit,
    onCreateClicked: () -> Unit,
    onSortModeSelected: (SortMode) -> Unit,
    onShowHiddenChanged: (Boolean) -> Unit,
    onFoldersOnTopChanged: (Boolean) -> Unit,
    onSelectAllClicked: () -> Unit,
    onOpenWithClicked: () -> Unit,
    onRenameClicked: () -> Unit,
    onPropertiesClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onCopyClicked: () -> Unit,
    onCutClicked: () -> Unit,
    onCompressClicked: () -> Unit,
    onExtractClicked: (() -> Unit)?,
    onCloseSelectionClicked: () -> Unit,
) {
    // The flag is cast to MutableState<Any?>, the type ToolbarStateToggle and ToolbarActionHandler
    // are given below; the reads cast value back to Boolean, so only a Boolean may ever be stored
    // in it.
    val sortExpanded = remember { mutableStateOf(false) } as MutableState<Any?>
    val optionsExpanded = remember { mutableStateOf(false) } as MutableState<Any?>
    val workspacesExpanded = remember { mutableStateOf(false) } as MutableState<Any?>
    val haptics = LocalHapticFeedback.current
    // horizontalScroll lets the row run past the screen's width; the selection row alone can hold
    // up to eleven texts.
    Row(modifier = modifier.horizontalScroll(rememberScrollState())) {
        if (selectionCount > 0) {
            Button("×", onCloseSelectionClicked)
            // The count is only a label: the empty lambda makes it clickable with no effect.
            Button(stringResource(R.string.explorer_selected, selectionCount), {})
            Button(stringResource(R.string.action_select_all), onSelectAllClicked)
            Button(stringResource(R.string.action_delete), onDeleteClicked)
            Button(stringResource(R.string.action_copy), onCopyClicked)
            Button(stringResource(R.string.action_cut), onCutClicked)
            Button(stringResource(R.string.action_compress), onCompressClicked)
            // Extract shows only when the caller passes a callback, so the caller decides which
            // selections can be extracted.
            onExtractClicked?.let { Button(stringResource(R.string.action_extract), it) }
            // Rename, properties and open with act on a single file, so they show only when
            // exactly one is selected.
            if (selectionCount == 1) {
                Button(stringResource(R.string.action_rename), onRenameClicked)
                Button(stringResource(R.string.action_properties), onPropertiesClicked)
                Button(stringResource(R.string.action_open_with), onOpenWithClicked)
            }
            // Returning from the Row lambda leaves the normal toolbar out entirely while the
            // selection is not empty.
            return@Row
        }
        Box {
            // With no workspace chosen yet the name is empty, but the ▾ still opens the menu.
            Button((workspace?.name ?: "") + " ▾", (ToolbarStateToggle(workspacesExpanded, 3) as () -> Unit))
            PopupMenu(expanded = workspacesExpanded.value as Boolean, onDismiss = (ToolbarStateToggle(workspacesExpanded, 0) as () -> Unit)) {
                for (item in workspaces) {
                    // The shown workspace gets a ● by equals against workspace; the others show
                    // their bare name.
                    val text = if (item == workspace) "● ${item.name}" else item.name
                    // The tapped item goes to onWorkspaceSelected through DeferredUiAction,
                    // together with the haptics, and ToolbarActionHandler is given the menu's
                    // flag.
                    PopupMenuItem(text, (ToolbarActionHandler(DeferredUiAction(haptics, onWorkspaceSelected, item, 2), workspacesExpanded, 7) as () -> Unit))
                }
                PopupMenuItem(stringResource(R.string.action_add_workspace), (ToolbarActionHandler(onAddWorkspaceClicked, workspacesExpanded, 8) as () -> Unit))
                PopupMenuItem(stringResource(R.string.cloud_title), (ToolbarActionHandler(onServersClicked, workspacesExpanded, 8) as () -> Unit))
                // The list's first workspace is never offered for deletion, and nothing is offered
                // while none is chosen; ExplorerViewModel puts the device's storage first in the
                // list it builds.
                if (workspace != null && workspace != workspaces.firstOrNull()) {
                    PopupMenuItem(stringResource(R.string.action_delete_workspace), (ToolbarActionHandler({ onDeleteWorkspaceClicked(workspace) }, workspacesExpanded, 9) as () -> Unit))
                }
            }
        }
        Button("↑", onUpClicked)
        // The folder's title is shown as a label; clicking it does nothing.
        Button(title, {})
        Button(stringResource(R.string.action_search), onSearchClicked)
        Button(stringResource(R.string.action_refresh), onRefreshClicked)
        Button(stringResource(R.string.action_new), onCreateClicked)
        Box {
            Button(stringResource(R.string.action_sort), (ToolbarStateToggle(sortExpanded, 3) as () -> Unit))
            PopupMenu(expanded = sortExpanded.value as Boolean, onDismiss = (ToolbarStateToggle(sortExpanded, 0) as () -> Unit)) {
                // mark puts ● only before the item of the current sortMode.
                val mark = { mode: SortMode -> if (mode == sortMode) "● " else "" }
                // All three items wrap the same onSortModeSelected, cast to (Any?) -> Any?, each
                // with its own number for DrawerStateFactory.
                PopupMenuItem(mark(SortMode.SORT_BY_NAME) + stringResource(R.string.sort_by_name), (ToolbarActionHandler(DrawerStateFactory(onSortModeSelected as (Any?) -> Any?, 5), sortExpanded, 2) as () -> Unit))
                PopupMenuItem(mark(SortMode.SORT_BY_SIZE) + stringResource(R.string.sort_by_size), (ToolbarActionHandler(DrawerStateFactory(onSortModeSelected as (Any?) -> Any?, 6), sortExpanded, 3) as () -> Unit))
                PopupMenuItem(mark(SortMode.SORT_BY_DATE) + stringResource(R.string.sort_by_date), (ToolbarActionHandler(DrawerStateFactory(onSortModeSelected as (Any?) -> Any?, 7), sortExpanded, 4) as () -> Unit))
            }
        }
        Box {
            Button(stringResource(R.string.action_view), (ToolbarStateToggle(optionsExpanded, 3) as () -> Unit))
            PopupMenu(expanded = optionsExpanded.value as Boolean, onDismiss = (ToolbarStateToggle(optionsExpanded, 1) as () -> Unit)) {
                // The number handed to each factory follows the current flag (showHidden gives 0,
                // else 1), so the items are built anew from the state they change.
                val showHiddenChange = DrawerStateFactory(onShowHiddenChanged as (Any?) -> Any?, if (showHidden) 0 else 1)
                val foldersOnTopChange = DrawerStateFactory(onFoldersOnTopChanged as (Any?) -> Any?, if (foldersOnTop) 2 else 1)
                PopupMenuItem(checked(stringResource(R.string.option_show_hidden), showHidden), (ToolbarActionHandler(showHiddenChange, optionsExpanded, 5) as () -> Unit))
                PopupMenuItem(checked(stringResource(R.string.option_folders_on_top), foldersOnTop), (ToolbarActionHandler(foldersOnTopChange, optionsExpanded, 6) as () -> Unit))
            }
        }
    }
}

/**
 * checked puts ✓ before the text of an option that is on and leaves an off option's text as it is.
 */
private fun checked(text: String, on: Boolean) = if (on) "✓ $text" else text

/**
 * A plain text in the toolbar's style; padding comes after clickable, so the padded area takes the
 * clicks too.
 */
@Composable
private fun Button(text: String, onClick: () -> Unit) {
    BasicText(
        text = text,
        style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onSurface),
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 12.dp),
    )
}
