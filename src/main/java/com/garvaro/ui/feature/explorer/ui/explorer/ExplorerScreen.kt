/*
 * Composes the file explorer from the view model's state and its one-shot events. From top to
 * bottom it shows a toolbar, a clipboard bar and a search field when present, then one of four
 * bodies: nothing while loading, an error view with a recovery button, an empty view, or the file
 * list. Dialogs are opened by navigation and answer through navigation results keyed by their
 * route constants, and each NavResultEffect turns one such result into a view model call. Storage
 * access goes through one of two activity launchers, chosen by SDK level, and both report into the
 * same permission callback. A permission-denied dialog is drawn while the matching state flag is
 * set.
 */
package com.garvaro.ui.feature.explorer.ui.explorer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import app.callbacks.ResultDispatcher
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.core.extensions.showMessage
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.ds.emptyview.EmptyView
import com.garvaro.ui.feature.explorer.api.navigation.AddWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.AuthDialog
import com.garvaro.ui.feature.servers.api.navigation.CloudScreen
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.garvaro.ui.feature.explorer.api.navigation.CreateDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteDialog
import com.garvaro.ui.feature.explorer.api.navigation.PropertiesDialog
import com.garvaro.ui.feature.explorer.api.navigation.RenameDialog
import com.garvaro.ui.feature.explorer.domain.model.ErrorAction
import com.garvaro.ui.feature.explorer.ui.explorer.compose.ExplorerActionBar
import com.garvaro.ui.feature.explorer.ui.explorer.compose.ExplorerToolbar
import com.garvaro.ui.feature.explorer.ui.explorer.compose.FileItem
import java.io.File

/** The explorer in the main screen's drawer; [onCloseDrawer] runs when a file opens in the editor. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExplorerScreen(navController: NavController, viewModel: ExplorerViewModel, onCloseDrawer: () -> Unit = {}) {
    // viewState is a delegated local, so every read inside the lambdas below goes through the
    // State again and sees its value at the moment of the click.
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // not on recomposition. This when is a statement, so any event that matches no branch is
    // dropped.
    LaunchedEffect(viewModel) {
        viewModel.viewEvent.collect { event ->
            when (event) {
                is ViewEvent.Toast -> context.showMessage(text = event.message)
                is ExplorerViewEvent.CloseDrawer -> onCloseDrawer()
                is ExplorerViewEvent.OpenWith -> context.startActivity(openWith(context, event.file))
                is ViewEvent.Navigation -> navController.navigate(event.route)
            }
        }
    }
    // Only the name and the folder flag reach createFile. The parent path that CreateDialog was
    // opened with is not passed along.
    NavResultEffect(CreateDialog.KEY_CREATE) { viewModel.createFile(it.getString(CreateDialog.ARG_NAME)!!, it.getBoolean(CreateDialog.ARG_FOLDER)) }
    // Expects a non-empty selection when the result arrives, and renames the first selected file
    // at that moment.
    NavResultEffect(RenameDialog.KEY_RENAME) { viewModel.renameFile(viewState.selection.first().file.path, it.getString(RenameDialog.ARG_NAME)!!) }
    // The empty bundle carries nothing, and the view model deletes whatever is selected when the
    // result arrives.
    NavResultEffect(DeleteDialog.KEY_DELETE) { viewModel.deleteSelection() }
    // Reloads the workspace list once the add-workspace flow reports a change.
    NavResultEffect(AddWorkspaceDialog.KEY_WORKSPACES) { viewModel.loadWorkspaces() }
    // The credentials go to authenticate on their own, without the method the dialog was opened
    // with.
    NavResultEffect(AuthDialog.KEY_AUTH) { viewModel.authenticate(it.getString(AuthDialog.ARG_CREDENTIALS)!!) }
    // The storage permission: all files access from Android 11, the storage permission before.
    val onPermissionResult = ResultDispatcher({ viewModel.onPermissionResult(it as com.garvaro.ui.core.contract.PermissionResult) }, 9)
    // Only the result code is checked here: RESULT_OK maps to true, and any other code, including
    // backing out of settings, maps to false.
    val allFilesAccess = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPermissionResult(it.resultCode == Activity.RESULT_OK)
    }
    val storagePermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult as (Boolean) -> Unit)
    // Built here and used as the error view's button action for every case other than a password
    // or passphrase request.
    val requestPermission = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens the all-files-access settings page for this package through a "package:" URI.
            allFilesAccess.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${context.packageName}")))
        } else {
            storagePermission.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    val colors = LocalColors.current
    val folder = viewState.folder
    // selected is non-null only when exactly one file is selected, so open-with, rename and
    // properties do nothing when zero or two or more files are selected.
    val selected = viewState.selection.singleOrNull()?.file
    Column(modifier = Modifier.fillMaxSize().background(colors.surface)) {
        // The search button toggles the field: a null query becomes "" and shows the field, and
        // any query becomes null and hides it. Create needs a loaded folder and uses that folder's
        // path. Delete passes the first selected file's name together with the selection size, for
        // example 3 files starting with a.txt. Extract is given a callback only when the single
        // selected file's name ends with ".zip" (case-sensitive), and null otherwise.
        ExplorerToolbar(
            workspaces = viewState.workspaces,
            workspace = viewState.workspace,
            title = folder?.file?.name.orEmpty(),
            selectionCount = viewState.selection.size,
            showHidden = viewState.showHidden,
            foldersOnTop = viewState.foldersOnTop,
            sortMode = viewState.sortMode,
            modifier = Modifier.fillMaxWidth(),
            onWorkspaceSelected = viewModel::selectWorkspace,
            onAddWorkspaceClicked = { navController.navigate(AddWorkspaceDialog) },
            onServersClicked = {
                onCloseDrawer()
                navController.navigate(CloudScreen.INSTANCE)
            },
            onDeleteWorkspaceClicked = { navController.navigate(DeleteWorkspaceDialog(it.uuid, it.name)) },
            onUpClicked = viewModel::navigateUp,
            onSearchClicked = { viewModel.onSearchChanged(if (viewState.searchQuery == null) "" else null) },
            onRefreshClicked = viewModel::refresh,
            onCreateClicked = { folder?.let { navController.navigate(CreateDialog(it.file.path)) } },
            onSortModeSelected = viewModel::onSortModeChanged,
            onShowHiddenChanged = viewModel::onShowHiddenChanged,
            onFoldersOnTopChanged = viewModel::onFoldersOnTopChanged,
            onSelectAllClicked = viewModel::selectAll,
            onOpenWithClicked = { selected?.let { viewModel.openWith(it, context.cacheDir) } },
            onRenameClicked = { selected?.let { navController.navigate(RenameDialog(it.path)) } },
            onPropertiesClicked = { selected?.let { navController.navigate(PropertiesDialog(it.path, it.filesystemUuid, it.size, it.lastModified)) } },
            onDeleteClicked = { navController.navigate(DeleteDialog(viewState.selection.first().file.name, viewState.selection.size)) },
            onCloseSelectionClicked = viewModel::clearSelection,
            onCopyClicked = viewModel::copySelection,
            onCutClicked = viewModel::cutSelection,
            onCompressClicked = viewModel::compressSelection,
            onExtractClicked = if (selected?.name?.endsWith(".zip") == true) viewModel::extractSelection else null,
        )
        // Shown only while the clipboard holds something. The pair is destructured, and the bar
        // gets the clipboard type and the file count.
        viewState.clipboard?.let { (type, files) ->
            ExplorerActionBar(type, files.size, Modifier.fillMaxWidth(), viewModel::paste, viewModel::clearClipboard)
        }
        val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
        // The field exists only while searchQuery is non-null, so an empty query still shows it.
        viewState.searchQuery?.let { query ->
            BasicTextField(query, viewModel::onSearchChanged, textStyle = style, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("search").background(colors.background).padding(8.dp))
        }
        val error = folder?.errorState
        // The branches are checked in order: loading wins over a folder error, a folder error wins
        // over an empty list, and only then are the files listed.
        when {
            // Nothing is drawn in the body while loading.
            viewState.isLoading -> Unit
            error != null -> EmptyView(
                title = error.title,
                subtitle = error.message,
                actionText = when (error.action) {
                    ErrorAction.REQUEST_PERMISSIONS -> stringResource(R.string.action_grant_access)
                    ErrorAction.ENTER_PASSWORD, ErrorAction.ENTER_PASSPHRASE -> stringResource(R.string.action_log_in)
                    // UNDEFINED gets no action text.
                    ErrorAction.UNDEFINED -> null
                },
                onButtonClick = when (error.action) {
                    // The route argument picks the auth dialog's title, PASSWORD for a password
                    // and KEY for a passphrase. REQUEST_PERMISSIONS and UNDEFINED both fall
                    // through to requestPermission.
                    ErrorAction.ENTER_PASSWORD -> { { navController.navigate(AuthDialog(AuthMethod.PASSWORD)) } }
                    ErrorAction.ENTER_PASSPHRASE -> { { navController.navigate(AuthDialog(AuthMethod.KEY)) } }
                    else -> requestPermission
                },
            )
            // Reached when nothing is loading and there is no folder error. This includes the case
            // where no folder is loaded yet and the list is empty.
            viewState.files.isEmpty() -> EmptyView(title = stringResource(R.string.explorer_empty_view_title))
            else -> LazyColumn {
                // Rows are keyed by path, so each path must appear once in the list, because
                // LazyColumn rejects duplicate keys.
                items(viewState.files, key = { it.file.path }) { node ->
                    FileItem(node, Modifier, node in viewState.selection, { viewModel.onFileClicked(node) }, { viewModel.onFileSelected(node) })
                }
            }
        }
    }
    // Both buttons only clear the flag through dismissPermissionDialog.
    if (viewState.permissionDenied) {
        AlertDialog(
            title = stringResource(R.string.common_access_denied_dialog_title),
            content = { BasicText(stringResource(R.string.common_access_denied_dialog_message), style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)) },
            onDismiss = viewModel::dismissPermissionDialog,
            confirmText = stringResource(R.string.action_ok),
            onConfirm = viewModel::dismissPermissionDialog,
        )
    }
}

/** Hands the file to another app that can open it. */
private fun openWith(context: android.content.Context, file: File): Intent {
    // The authority must match a FileProvider declared as the package name plus ".provider".
    // getUriForFile throws IllegalArgumentException for a file outside that provider's configured
    // paths.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // With a null title the chooser uses the system's default heading.
    return Intent.createChooser(intent, null)
}
