/*
 * Fetch dialog: the user picks one of the repository's remotes, and confirm fetches it. The dialog
 * closes only through fetch's onDone after success, and a failure keeps it open with the error
 * shown. Unlike pull, no work-tree result is sent.
 */
package com.garvaro.ui.feature.git.ui.fetch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.feature.git.api.navigation.FetchDialog
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchList
import com.garvaro.ui.feature.git.ui.compose.GitDialog

@Composable
fun FetchScreen(screen: FetchDialog, navController: NavController, viewModel: FetchViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    GitDialog(R.string.action_fetch, viewState.error, navController, { viewModel.fetch { navController.popBackStack() } }) {
        BranchList(viewState.remote, viewState.remotes, viewModel::selectRemote, Modifier)
    }
}
