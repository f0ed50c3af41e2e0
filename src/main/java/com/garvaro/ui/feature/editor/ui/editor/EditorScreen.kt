/*
 * Builds the editor screen from EditorViewModel's state: a toolbar always, then, once loading
 * ends, either an empty view or the document tabs, an optional search panel, the code editor and
 * an extra key row. Text actions go to an EditorController remembered here and shared by the
 * toolbar, search panel, shortcuts and key row. Document actions go to the view model. Dialogs
 * open through navigation, and their answers come back as navigation results keyed by each dialog
 * route's constants. One-off view events show a toast or navigate.
 */
package com.garvaro.ui.feature.editor.ui.editor

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import android.os.Bundle
import androidx.navigation.NavController
import app.callbacks.ResultDispatcher
import com.garvaro.ui.R
import com.garvaro.ui.core.extensions.showMessage
import com.garvaro.ui.core.extensions.typefaceOf
import com.garvaro.ui.feature.shortcuts.api.model.Shortcut
import com.garvaro.ui.feature.shortcuts.data.KeybindingRepository
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.feature.git.api.navigation.CheckoutDialog
import com.garvaro.ui.feature.git.api.navigation.CommitDialog
import com.garvaro.ui.feature.git.api.navigation.FetchDialog
import com.garvaro.ui.feature.git.api.navigation.KEY_WORK_TREE_CHANGED
import com.garvaro.ui.feature.git.api.navigation.PullDialog
import com.garvaro.ui.feature.git.api.navigation.PushDialog
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.feature.editor.api.navigation.CloseFileDialog
import com.garvaro.ui.feature.settings.api.navigation.HeaderListScreen
import com.garvaro.ui.feature.editor.api.navigation.ConfirmExitDialog
import com.garvaro.ui.feature.editor.api.navigation.ForceSyntaxDialog
import com.garvaro.ui.feature.editor.api.navigation.GoToLineDialog
import com.garvaro.ui.feature.editor.api.navigation.InsertColorDialog
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.emptyview.EmptyView
import com.garvaro.ui.feature.editor.domain.model.DocumentModel
import com.garvaro.ui.feature.editor.ui.editor.compose.CodeEditor
import com.garvaro.ui.feature.editor.ui.editor.compose.DocumentNavigation
import com.garvaro.ui.feature.editor.ui.editor.compose.EditorToolbar
import com.garvaro.ui.feature.editor.ui.editor.compose.ExtendedKeyboard
import com.garvaro.ui.feature.editor.ui.editor.compose.SearchPanel
import com.garvaro.ui.feature.editor.ui.editor.model.SearchState
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState
import com.garvaro.ui.feature.editor.ui.editor.model.EditorController
import com.garvaro.ui.feature.editor.ui.editor.model.EditorSettings
import editor.callbacks.EditorCallbacks

/**
 * A single MIME filter that matches every type, so the picker offers any file.
 */
private val OPEN_DOCUMENT_TYPES = arrayOf("*/*")


/** The editor: the toolbar, the tabs of the open documents and the selected one's text. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorScreen(navController: NavController, viewModel: EditorViewModel) {
    // Each new state from the view model recomposes the screen.
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Keyed on viewModel, so the collection starts once and restarts only if a different view
    // model is passed. It stops when the screen leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.viewEvent.collect { event ->
            when (event) {
                is ViewEvent.Toast -> context.showMessage(text = event.message)
                is ViewEvent.Navigation -> navController.navigate(event.route)
            }
        }
    }
    // OpenDocument hands back null when the user cancels the picker; the ResultDispatcher with
    // EditorCallbacks receives that result either way.
    val openFromToolbar = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ResultDispatcher(EditorCallbacks(viewModel, 0), 5) as (android.net.Uri?) -> Unit,
    )
    // A second launcher with its own EditorCallbacks, so a file opened from the empty view goes
    // through a different callback than one opened from the toolbar.
    val openFromEmptyView = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ResultDispatcher(EditorCallbacks(viewModel, 4), 7) as (android.net.Uri?) -> Unit,
    )
    // Remembered, so recompositions keep one controller for the CodeEditor and for every button
    // that drives it.
    val controller = remember { EditorController() }
    // Null when the context is not an Activity; back then does nothing while confirmation is off.
    val activity = context as? Activity
    // Back on the editor leaves the app, after asking while the confirm exit preference is on.
    BackHandler {
        if (viewModel.preferences.confirmExit) navController.navigate(ConfirmExitDialog) else activity?.finish()
    }
    // These are the answers of CloseFileScreen: KEY_CLOSE goes to EditorCallbacks, and
    // KEY_SAVE_AND_CLOSE saves first. A missing uuid becomes an empty string.
    NavResultEffect(CloseFileDialog.KEY_CLOSE, EditorCallbacks(viewModel, 1) as (Bundle) -> Unit)
    NavResultEffect(CloseFileDialog.KEY_SAVE_AND_CLOSE) { viewModel.saveAndClose(it.getString(CloseFileDialog.ARG_FILE_UUID).orEmpty()) }
    // The chosen grammar comes back with the uuid of the document the dialog was opened for, not
    // the one selected now.
    NavResultEffect(ForceSyntaxDialog.KEY_LANGUAGE) {
        viewModel.setLanguage(it.getString(ForceSyntaxDialog.ARG_FILE_UUID).orEmpty(), it.getString(ForceSyntaxDialog.ARG_LANGUAGE).orEmpty())
    }
    NavResultEffect(InsertColorDialog.KEY_COLOR) { controller.insert(it.getString(InsertColorDialog.ARG_COLOR).orEmpty()) }
    // Bundle.getInt gives 0 when ARG_LINE is missing.
    NavResultEffect(GoToLineDialog.KEY_LINE) { controller.jumpToLine(it.getInt(GoToLineDialog.ARG_LINE)) }
    // A git dialog that changed the work tree makes the view model reload the documents.
    NavResultEffect(KEY_WORK_TREE_CHANGED) { viewModel.reloadDocuments() }
    // getOrNull gives null for an index outside the list, such as -1 with no documents, and that
    // leads to the empty view below.
    val selected = viewState.documents.getOrNull(viewState.selectedDocument)
    // A git dialog works on the repository that holds the selected document.
    val git = { route: (String) -> Any ->
        val repository = selected?.document?.gitRepository
        if (repository != null) navController.navigate(route(repository))
        else context.showMessage(text = context.getString(R.string.git_error_no_repository))
    }
    // One dispatcher serves both the toolbar's close and each tab's close button; closeDocument is
    // called with true.
    val close = ResultDispatcher({ viewModel.closeDocument(it as DocumentModel, true) }, 2)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .systemBarsPadding(),
    ) {
        // Drawn before the loading check, so the toolbar stays while documents load or when none
        // is open. The five git buttons share the git lambda, which takes a route constructor,
        // navigates with the selected document's repository, and shows a message when there is
        // none.
        EditorToolbar(
            documentState = selected,
            modifier = Modifier.fillMaxWidth(),
            onOpenClicked = { openFromToolbar.launch(OPEN_DOCUMENT_TYPES) },
            onSaveClicked = viewModel::saveDocument,
            onReloadClicked = viewModel::reloadDocuments,
            onCloseClicked = { close(selected) },
            onCutClicked = { controller.cut() },
            onCopyClicked = { controller.copy() },
            onPasteClicked = { controller.paste() },
            onSelectAllClicked = { controller.selectAll() },
            onForceSyntaxClicked = { navController.navigate(ForceSyntaxDialog(selected!!.document.uuid, selected.document.language)) },
            onInsertColorClicked = { navController.navigate(InsertColorDialog) },
            onSettingsClicked = { navController.navigate(HeaderListScreen) },
            onFindClicked = { viewModel.updateSearch(viewState.search ?: SearchState()) },
            onGoToLineClicked = { navController.navigate(GoToLineDialog(selected!!.content.lineCount)) },
            onUndoClicked = { controller.undo() },
            onRedoClicked = { controller.redo() },
            onFetchClicked = { git(::FetchDialog) },
            onPullClicked = { git(::PullDialog) },
            onPushClicked = { git(::PushDialog) },
            onCommitClicked = { git(::CommitDialog) },
            onCheckoutClicked = { git(::CheckoutDialog) },
        )
        // While loading, only the toolbar is shown.
        if (viewState.isLoading) return@Column
        // With no document selected, the empty view offers to open one through the second
        // launcher.
        if (selected == null) {
            EmptyView(
                title = stringResource(R.string.editor_empty_view_title),
                subtitle = stringResource(R.string.editor_empty_view_subtitle),
                actionText = stringResource(R.string.editor_empty_view_action),
                onButtonClick = { openFromEmptyView.launch(OPEN_DOCUMENT_TYPES) },
            )
            return@Column
        }
        // From here on selected is not null, so the tabs, editor and key row always have a
        // document.
        DocumentNavigation(
            documents = viewState.documents,
            modifier = Modifier.fillMaxWidth(),
            onDocumentClicked = ResultDispatcher({ viewModel.selectDocument(it as DocumentModel) }, 4) as (DocumentState) -> Unit,
            onDocumentMoved = viewModel::moveDocument,
            onCloseClicked = close as (DocumentState) -> Unit,
            onCloseOthersClicked = ResultDispatcher({ viewModel.closeOtherDocuments(it as DocumentModel) }, 3) as (DocumentState) -> Unit,
            onCloseAllClicked = viewModel::closeAllDocuments,
            selectedIndex = viewState.selectedDocument,
        )
        // A non-null search state means the panel is open. Toggles copy the state with one field
        // flipped and send it to the view model; closing sets it to null.
        val search = viewState.search
        if (search != null) {
            SearchPanel(
                state = search,
                modifier = Modifier.fillMaxWidth(),
                onQueryChanged = { viewModel.updateSearch(search.copy(query = it)) },
                onReplacementChanged = { viewModel.updateSearch(search.copy(replacement = it)) },
                onPreviousClicked = { controller.findPrevious() },
                onNextClicked = { controller.findNext() },
                onMatchCaseClicked = { viewModel.updateSearch(search.copy(matchCase = !search.matchCase)) },
                onWholeWordClicked = { viewModel.updateSearch(search.copy(wholeWord = !search.wholeWord)) },
                onRegexClicked = { viewModel.updateSearch(search.copy(regex = !search.regex)) },
                onReplaceClicked = { controller.replace(search.replacement) },
                onReplaceAllClicked = { controller.replaceAll(search.replacement) },
                onCloseClicked = { viewModel.updateSearch(null) },
            )
        }
        // Keyed on search and selected, so the controller searches again when the query, a flag or
        // the document changes. It also gets null after the panel closes.
        LaunchedEffect(search, selected) { controller.search(search) }
        // EditorSettings is rebuilt on every recomposition, but the typeface is remembered by font
        // type, so it is loaded again only when the font preference changes.
        CodeEditor(
            content = selected.content,
            language = selected.document.language,
            settings = EditorSettings(viewModel.preferences, LocalColors.current.isDark, remember(viewModel.preferences.fontType) { context.typefaceOf(viewModel.preferences.fontType) }),
            controller = controller,
            modifier = Modifier.fillMaxWidth().weight(1f),
            onContentChanged = viewModel::onContentChanged,
            // The editor hands every Ctrl or Alt key here and does nothing with it itself; the
            // keyboard shortcuts say which action the combination runs.
            onShortcut = { ctrl, shift, alt, keyCode ->
                when (KeybindingRepository(viewModel.preferences).find(ctrl, shift, alt, keyCode)) {
                    // A KeybindingRepository is built for each key combination with the
                    // preferences of that moment, so a changed binding takes effect on the next
                    // key.
                    Shortcut.SAVE -> viewModel.saveDocument()
                    Shortcut.UNDO -> controller.undo()
                    Shortcut.REDO -> controller.redo()
                    Shortcut.CUT -> controller.cut()
                    Shortcut.COPY -> controller.copy()
                    Shortcut.PASTE -> controller.paste()
                    Shortcut.SELECT_ALL -> controller.selectAll()
                    // Opens the panel with the current search state, or a new empty one if the
                    // panel is closed.
                    Shortcut.FIND -> viewModel.updateSearch(viewState.search ?: SearchState())
                    // Carries the selected document's line count, as the toolbar's go-to-line item
                    // does.
                    Shortcut.GO_TO_LINE -> navController.navigate(GoToLineDialog(selected.content.lineCount))
                    // No shortcut matched, so the key combination is dropped.
                    null -> Unit
                }
            },
        )
        // keyboardPreset is mapped with toString to the labels shown. Here the row is always
        // visible and never read-only.
        ExtendedKeyboard(
            state = selected,
            items = viewModel.preferences.keyboardPreset.map { it.toString() },
            visible = true,
            readOnly = false,
            modifier = Modifier.fillMaxWidth(),
            onInput = controller::insert,
            onUndoClicked = { controller.undo() },
            onRedoClicked = { controller.redo() },
            onSearchClicked = { viewModel.updateSearch(viewState.search ?: SearchState()) },
            onCutClicked = { controller.cut() },
            onPasteClicked = { controller.paste() },
        )
    }
}
