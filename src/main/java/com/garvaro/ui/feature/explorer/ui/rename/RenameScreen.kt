/*
 * Shows a dialog with one text field filled in with the file's name. Confirming hands the name
 * state and the error flag to UrlValidationAction, together with a lambda that pops the dialog and
 * sends the new name back as a navigation result. Cancel and dismiss only pop the back stack, so
 * nothing is renamed.
 */
package com.garvaro.ui.feature.explorer.ui.rename

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.compose.UrlValidationAction
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.RenameDialog

/** A new name for the file; a name a file can't take is refused. */
@Composable
fun RenameScreen(screen: RenameDialog, navController: NavController) {
    // substringAfterLast('/') keeps the last path segment, so /a/b.txt starts as b.txt; a path
    // with no '/' is kept whole.
    val name = remember { mutableStateOf(screen.path.substringAfterLast('/')) }
    val error = remember { mutableStateOf(false) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    AlertDialog(
        title = stringResource(R.string.dialog_rename_title),
        content = {
            Column {
                // Each edit stores the text and resets error to false, so the message stays only
                // until the next keystroke.
                BasicTextField(name.value, { name.value = it; error.value = false }, textStyle = style, singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("name").background(colors.surface).padding(8.dp))
                if (error.value) BasicText(stringResource(R.string.message_invalid_file_name), style = style)
            }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_rename),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = UrlValidationAction({ newName ->
            navController.popBackStack()
            // The bundle holds the name under ARG_NAME, for whoever listens on
            // RenameDialog.KEY_RENAME.
            sendNavResult(RenameDialog.KEY_RENAME, bundleOf(RenameDialog.ARG_NAME to newName))
        }, name, error, 2),
        onCancel = { navController.popBackStack() },
    )
}
