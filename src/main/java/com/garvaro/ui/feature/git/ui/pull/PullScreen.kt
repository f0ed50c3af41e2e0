/*
 * Pull dialog: the user picks a remote, and confirm starts the pull. Completion arrives as a
 * one-shot event from viewEvent rather than through a callback, and the collector pops the dialog
 * and posts a KEY_WORK_TREE_CHANGED result. Errors stay in viewState and keep the dialog open.
 */
package com.garvaro.ui.feature.git.ui.pull

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.feature.git.api.navigation.KEY_WORK_TREE_CHANGED
import com.garvaro.ui.feature.git.api.navigation.PullDialog
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchList
import com.garvaro.ui.feature.git.ui.compose.GitDialog

/** Pulls, then closes and has the editor read its documents again. */
@Composable
fun PullScreen(screen: PullDialog, navController: NavController, viewModel: PullViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    LaunchedEffect(viewModel) {
        // Each event is received once from the channel, so one completed pull closes the dialog
        // once.
        viewModel.viewEvent.collect {
            navController.popBackStack()
            sendNavResult(KEY_WORK_TREE_CHANGED, Bundle())
        }
    }
    GitDialog(R.string.action_pull, viewState.error, navController, viewModel::pull) {
        BranchList(viewState.remote, viewState.remotes, viewModel::selectRemote, Modifier)
    }
}
