/*
 * Confirmation dialog for deleting the selection. Confirming pops the dialog and posts an empty
 * Bundle under DeleteDialog.KEY_DELETE, which only signals consent. ExplorerScreen reacts to that
 * result by deleting the selection it holds at that moment. Cancelling or dismissing just pops the
 * dialog.
 */
package com.garvaro.ui.feature.explorer.ui.delete

import android.os.Bundle
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteDialog

@Composable
fun DeleteScreen(screen: DeleteDialog, navController: NavController) {
    // With a count of 1 the message names the file. Otherwise the plural resource receives the
    // count both as the quantity and as the format argument. For example, 3 selected files pick
    // the quantity form for 3 and show the number 3.
    AlertDialog(
        title = stringResource(R.string.dialog_delete_title),
        content = {
            BasicText(
                text = if (screen.count == 1) stringResource(R.string.dialog_delete_message, screen.name)
                else pluralStringResource(R.plurals.dialog_delete_files_message, screen.count, screen.count),
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
            )
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_delete),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = {
            navController.popBackStack()
            sendNavResult(DeleteDialog.KEY_DELETE, Bundle())
        },
        onCancel = { navController.popBackStack() },
    )
}
