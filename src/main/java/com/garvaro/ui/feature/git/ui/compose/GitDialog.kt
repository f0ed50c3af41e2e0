/*
 * Shared frame for the git dialogs, built on the design-system AlertDialog. One string resource
 * supplies both the title and the confirm label; content comes first, and an error line follows
 * when error is non-null. Dismiss and cancel both pop the back stack, while confirm only runs
 * onConfirm, so each screen decides when to close.
 */
package com.garvaro.ui.feature.git.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog

/** A git dialog: its choices, then git's message when the last operation failed; [action] names the button. */
@Composable
fun GitDialog(action: Int, error: String?, navController: NavController, onConfirm: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(
        title = stringResource(action),
        content = {
            Column {
                content()
                if (error != null) BasicText(error, style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground))
            }
        },
        onDismiss = { navController.popBackStack() },
        scrollable = true,
        confirmText = stringResource(action),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = onConfirm,
        onCancel = { navController.popBackStack() },
    )
}
