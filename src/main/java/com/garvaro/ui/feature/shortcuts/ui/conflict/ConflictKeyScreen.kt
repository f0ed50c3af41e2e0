/*
 * Asks in a dialog whether the combination should be taken from the action that already has it.
 * Only the confirm button passes true to onSelect; Cancel and dismissing both pass false, so the
 * caller gets a single yes or no whichever way the dialog closes.
 */
package com.garvaro.ui.feature.shortcuts.ui.conflict

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog

/** Another action has the combination: [onSelect] gets true to replace its binding, false to cancel. */
@Composable
fun ConflictKeyScreen(onSelect: (Boolean) -> Unit = {}) {
    AlertDialog(
        title = stringResource(R.string.dialog_conflict_key_title),
        content = { BasicText(stringResource(R.string.dialog_conflict_key_message), style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)) },
        onDismiss = { onSelect(false) },
        confirmText = stringResource(R.string.action_replace),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { onSelect(true) },
        onCancel = { onSelect(false) },
    )
}
