/*
 * Shows the saved servers from CloudViewModel's state flow, one preference per server with its
 * connection status, plus an entry that opens the server dialog empty; each row opens the dialog
 * with its own id.
 */
package com.garvaro.ui.feature.servers.ui.cloud

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.cloud.CloudRefreshCallback
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.servers.api.navigation.ServerDialog
import com.garvaro.ui.feature.servers.ui.cloud.compose.ConnectionStatus
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

/** The saved servers with their status; a tap edits one, and a saved or deleted server refreshes the list. */
@Composable
fun CloudScreen(navController: NavController, viewModel: CloudViewModel) {
    val servers by viewModel.servers.collectAsState()
    // ServerScreen sends an empty result under KEY_SAVE after a save or delete; this effect
    // receives it with a callback built around this view model.
    NavResultEffect(ServerDialog.KEY_SAVE, CloudRefreshCallback(viewModel, 0))
    SettingsScaffold(stringResource(R.string.cloud_title), navController) {
        // No id is passed here, whereas rows pass theirs, which ServerViewModel reads as edit
        // mode.
        Preference(title = stringResource(R.string.action_add_server), onClick = { navController.navigate(ServerDialog()) })
        for (server in servers) {
            // The summary joins scheme, address and port, so host nas on port 2121 shows as the
            // scheme value followed by ://nas:2121.
            Preference(
                title = server.config.name,
                summary = "${server.config.scheme}://${server.config.address}:${server.config.port}",
                onClick = { navController.navigate(ServerDialog(server.config.id)) },
                widgetContent = { ConnectionStatus(server.status, Modifier) },
            )
        }
    }
}
