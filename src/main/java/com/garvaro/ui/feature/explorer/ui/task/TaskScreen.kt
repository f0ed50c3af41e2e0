/*
 * Shows the running explorer task as a dialog that cannot be dismissed, driven by TaskViewModel's
 * state. When that state turns null, the screen pops itself off the back stack. Its cancel button
 * appears only for tasks that can be stopped, and it forwards to the view model.
 */
package com.garvaro.ui.feature.explorer.ui.task

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.domain.model.TaskType

/** The running task and its progress; it closes itself when the task ends. */
@Composable
fun TaskScreen(navController: NavController, viewModel: TaskViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    val state = viewState
    // Keyed on whether the state is null, so the pop runs once when the task ends rather than on
    // every progress update.
    LaunchedEffect(state == null) { if (state == null) navController.popBackStack() }
    if (state == null) return
    val title = when (state.task) {
        TaskType.COPY -> R.string.task_copying
        TaskType.CUT -> R.string.task_moving
        TaskType.COMPRESS -> R.string.task_compressing
        TaskType.EXTRACT -> R.string.task_extracting
    }
    AlertDialog(
        title = stringResource(title),
        content = {
            BasicText(
                text = if (state.total < 0) "" else "${state.current}/${state.total} ${state.itemName}",
                style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
            )
        },
        onDismiss = { navController.popBackStack() },
        dismissable = false,
        cancelText = if (state.canStop) stringResource(R.string.action_cancel) else null,
        onCancel = viewModel::cancel,
    )
}
