/*
 * Registers the five git dialogs as navigation destinations. Each destination decodes its typed
 * route, builds the matching ParameterizedFactory with the route's repository, has the shared
 * GitComponent inject the assisted factory into it, and passes the resulting view model to the
 * screen. The component comes from git(), which also ties its lifetime to the dialog that asked
 * for it.
 */
package com.garvaro.ui.feature.git.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.garvaro.ui.application.App
import com.garvaro.ui.feature.git.api.navigation.CheckoutDialog
import com.garvaro.ui.feature.git.api.navigation.CommitDialog
import com.garvaro.ui.feature.git.api.navigation.FetchDialog
import com.garvaro.ui.feature.git.api.navigation.PullDialog
import com.garvaro.ui.feature.git.api.navigation.PushDialog
import com.garvaro.ui.feature.git.ui.checkout.CheckoutScreen
import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel
import com.garvaro.ui.feature.git.ui.commit.CommitScreen
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel
import com.garvaro.ui.feature.git.ui.fetch.FetchScreen
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel
import com.garvaro.ui.feature.git.ui.pull.PullScreen
import com.garvaro.ui.feature.git.ui.pull.PullViewModel
import com.garvaro.ui.feature.git.ui.push.PushScreen
import com.garvaro.ui.feature.git.ui.push.PushViewModel

/** The git dialogs; each view model comes from its factory, which GitComponent fills with the route's repository. */
fun NavGraphBuilder.gitGraph(navController: NavController) {
    dialog<FetchDialog> {
        // toRoute decodes the serialized route arguments; the factory needs only repository, while
        // the screen gets the whole route.
        val screen: FetchDialog = it.toRoute()
        // Injection happens inside also, before viewModel() can call create, because create
        // dereferences viewModelFactory; the factory is consulted only when this destination's
        // store holds no FetchViewModel yet.
        FetchScreen(screen, navController, viewModel(factory = FetchViewModel.ParameterizedFactory(screen.repository).also { git().injectFetchViewModel(it) }))
    }
    dialog<PullDialog> {
        val screen: PullDialog = it.toRoute()
        PullScreen(screen, navController, viewModel(factory = PullViewModel.ParameterizedFactory(screen.repository).also { git().injectPullViewModel(it) }))
    }
    dialog<PushDialog> {
        val screen: PushDialog = it.toRoute()
        PushScreen(screen, navController, viewModel(factory = PushViewModel.ParameterizedFactory(screen.repository).also { git().injectPushViewModel(it) }))
    }
    dialog<CommitDialog> {
        val screen: CommitDialog = it.toRoute()
        CommitScreen(screen, navController, viewModel(factory = CommitViewModel.ParameterizedFactory(screen.repository).also { git().injectCommitViewModel(it) }))
    }
    dialog<CheckoutDialog> {
        val screen: CheckoutDialog = it.toRoute()
        CheckoutScreen(screen, navController, viewModel(factory = CheckoutViewModel.ParameterizedFactory(screen.repository).also { git().injectCheckoutViewModel(it) }))
    }
}

/** The git component lives while one of its dialogs does. */
@Composable
private fun git(): GitComponent {
    // When the dialog leaves the composition the held component is dropped, so the next dialog
    // builds a new one through buildOrGet.
    DisposableEffect(Unit) { onDispose { GitComponent.component = null } }
    return GitComponent.buildOrGet((LocalContext.current.applicationContext as App).appComponent)
}
