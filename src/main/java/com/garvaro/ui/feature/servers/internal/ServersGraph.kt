/*
 * Registers the cloud screen and the server dialog, creating each view model through a factory
 * that the shared ServersComponent fills; servers() builds or reuses that component and drops the
 * cache when the calling destination leaves composition.
 */
package com.garvaro.ui.feature.servers.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.garvaro.ui.application.App
import com.garvaro.ui.feature.servers.api.navigation.CloudScreen
import com.garvaro.ui.feature.servers.api.navigation.ServerDialog
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel
import com.garvaro.ui.feature.servers.ui.server.ServerScreen
import com.garvaro.ui.feature.servers.ui.server.ServerViewModel
import com.garvaro.ui.feature.servers.ui.cloud.CloudScreen as Cloud

/** The servers' destinations; their view models come from the factories ServersComponent fills. */
fun NavGraphBuilder.serversGraph(navController: NavController) {
    // The factory is made and injected on each composition, but viewModel() only calls it when the
    // back stack entry has no CloudViewModel yet.
    composable<CloudScreen> { Cloud(navController, viewModel(factory = CloudViewModel.Factory().also { servers().injectCloudViewModel(it) })) }
    dialog<ServerDialog> {
        val screen: ServerDialog = it.toRoute()
        ServerScreen(screen, navController, viewModel(factory = ServerViewModel.ParameterizedFactory(screen.serverId).also { servers().injectServerViewModel(it) }))
    }
}

/** The servers' component lives while one of their screens does. */
@Composable
private fun servers(): ServersComponent {
    // When a server destination leaves composition the cache is cleared, so the next one builds a
    // fresh component; view models already created keep the repository they got.
    DisposableEffect(Unit) { onDispose { ServersComponent.component = null } }
    return ServersComponent.buildOrGet((LocalContext.current.applicationContext as App).appComponent)
}
