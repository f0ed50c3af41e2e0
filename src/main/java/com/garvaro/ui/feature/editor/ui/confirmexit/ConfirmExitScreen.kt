/*
 * Shows the confirm-exit alert over the editor. Confirming finishes the activity; cancelling or
 * dismissing only pops the dialog.
 */
package com.garvaro.ui.feature.editor.ui.confirmexit

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog

/**
 * Walks the ContextWrapper chain of the local context until it finds an Activity. The chain ends
 * at the first context that is not a wrapper, so activity is null if none is found, and confirming
 * then does nothing.
 */
@Composable
fun ConfirmExitScreen(navController: NavController) {
    // The dialog's context wraps the activity.
    val activity = generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
    AlertDialog(
        title = stringResource(R.string.dialog_confirm_exit_title),
        content = {
            BasicText(
                text = stringResource(R.string.dialog_confirm_exit_message),
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
            )
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_exit),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { activity?.finish() },
        onCancel = { navController.popBackStack() },
    )
}
