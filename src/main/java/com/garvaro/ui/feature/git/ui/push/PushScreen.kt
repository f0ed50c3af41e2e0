/*
 * Push dialog: the user picks a remote and confirm pushes, closing through push's onDone only
 * after success. The remote is nullable here, so orEmpty passes an empty selection and no row is
 * marked until a remote is loaded or chosen.
 */
package com.garvaro.ui.feature.git.ui.push

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.feature.git.api.navigation.PushDialog
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchList
import com.garvaro.ui.feature.git.ui.compose.GitDialog

@Composable
fun PushScreen(screen: PushDialog, navController: NavController, viewModel: PushViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    GitDialog(R.string.action_push, viewState.error, navController, { viewModel.push { navController.popBackStack() } }) {
        BranchList(viewState.remote.orEmpty(), viewState.remotes, viewModel::selectRemote, Modifier)
    }
}
