/*
 * Shows the close-file alert and turns its two buttons into navigation results that the editor
 * screen listens for, both carrying the document's uuid. Each button pops the dialog first and
 * then sends its result. Dismissal sends nothing, so the document stays open.
 */
package com.garvaro.ui.feature.editor.ui.closefile

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.editor.api.navigation.CloseFileDialog

/** The document has unsaved changes: save them and close, close without them, or (back) keep it open. */
@Composable
fun CloseFileScreen(screen: CloseFileDialog, navController: NavController) {
    // Several documents can be open, so the uuid tells the editor which one the answer is for.
    val result = bundleOf(CloseFileDialog.ARG_FILE_UUID to screen.fileUuid)
    AlertDialog(
        title = stringResource(R.string.dialog_close_file_title),
        content = {
            BasicText(
                text = stringResource(R.string.dialog_close_file_message, screen.fileName),
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
            )
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_save),
        cancelText = stringResource(R.string.action_close_without_saving),
        onConfirm = {
            navController.popBackStack()
            sendNavResult(CloseFileDialog.KEY_SAVE_AND_CLOSE, result)
        },
        onCancel = {
            navController.popBackStack()
            sendNavResult(CloseFileDialog.KEY_CLOSE, result)
        },
    )
}
