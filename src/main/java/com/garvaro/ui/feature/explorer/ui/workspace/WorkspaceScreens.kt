/*
 * Three workspace dialogs. The add dialog offers a local folder and swaps itself for the
 * local-folder dialog. That dialog collects a name and a path, asks LocalWorkspaceViewModel to
 * store them, and shows an error while the path is not a folder. The delete dialog names the
 * workspace and deletes it by uuid. Adding and deleting both pop their dialog and send the
 * KEY_WORKSPACES result only after the DAO call finishes.
 */
package com.garvaro.ui.feature.explorer.ui.workspace

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.AddWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.LocalWorkspaceDialog

@Composable
fun AddWorkspaceScreen(navController: NavController) {
    AlertDialog(
        title = stringResource(R.string.dialog_add_workspace_title),
        content = {
            BasicText(
                text = stringResource(R.string.workspace_local_folder),
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
                modifier = Modifier.fillMaxWidth().clickable {
                    // Popping first replaces this dialog with the local-folder one instead of
                    // stacking the two, so backing out of that one does not come back here.
                    navController.popBackStack()
                    navController.navigate(LocalWorkspaceDialog)
                }.padding(8.dp),
            )
        },
        onDismiss = { navController.popBackStack() },
        cancelText = stringResource(R.string.action_cancel),
        onCancel = { navController.popBackStack() },
    )
}

/** A name and the path of a folder of the device; a path that is not a folder is refused. */
@Composable
fun LocalWorkspaceScreen(navController: NavController, viewModel: LocalWorkspaceViewModel) {
    // The field text lives in remembered state so typing survives recomposition; error is set only
    // by a confirm that was refused.
    var name by remember { mutableStateOf("") }
    var path by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    val field = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp)
    AlertDialog(
        title = stringResource(R.string.workspace_local_folder),
        content = {
            Column {
                BasicText(stringResource(R.string.workspace_name), style = style)
                BasicTextField(name, { name = it }, textStyle = style, singleLine = true, modifier = field.testTag("workspaceName"))
                BasicText(stringResource(R.string.workspace_path), style = style)
                // Editing the path clears the error until the next confirm checks it again.
                BasicTextField(path, { path = it; error = false }, textStyle = style, singleLine = true, modifier = field.testTag("workspacePath"))
                // Shown while the last confirm found no folder at the trimmed path; addWorkspace
                // returns false then and stores nothing.
                if (error) BasicText(stringResource(R.string.message_not_a_folder), style = style)
            }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_add),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = {
            error = !viewModel.addWorkspace(name.trim(), path.trim()) {
                // Runs after the row is inserted. A blank name has been replaced by the folder's
                // own name, so the path /sdcard/Projects/app with no name gives the workspace app.
                navController.popBackStack()
                // The Bundle is empty, so only the key carries meaning.
                sendNavResult(AddWorkspaceDialog.KEY_WORKSPACES, Bundle())
            }
        },
        onCancel = { navController.popBackStack() },
    )
}

@Composable
fun DeleteWorkspaceScreen(screen: DeleteWorkspaceDialog, navController: NavController, viewModel: DeleteWorkspaceViewModel) {
    // screen.name only fills the message; the row to delete is found by screen.uuid.
    AlertDialog(
        title = stringResource(R.string.dialog_delete_workspace_title),
        content = {
            BasicText(
                text = stringResource(R.string.dialog_delete_workspace_message, screen.name),
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
            )
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_delete),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = {
            viewModel.deleteWorkspace(screen.uuid) {
                navController.popBackStack()
                // Deleting sends the same key as adding, so whatever listens for KEY_WORKSPACES
                // hears both kinds of change.
                sendNavResult(AddWorkspaceDialog.KEY_WORKSPACES, Bundle())
            }
        },
        onCancel = { navController.popBackStack() },
    )
}
