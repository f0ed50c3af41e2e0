/*
 * Lists the settings headers from HeaderListViewModel in order, each opening its route when
 * tapped.
 */
package com.garvaro.ui.feature.settings.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

@Composable
fun HeaderListScreen(navController: NavController, viewModel: HeaderListViewModel) {
    SettingsScaffold(stringResource(R.string.settings_title), navController) {
        // viewState is a plain value, not a flow, so the list is read as built and never updates
        // while shown.
        for (header in viewModel.viewState.headers) {
            Preference(
                title = stringResource(header.title),
                summary = stringResource(header.summary),
                onClick = { navController.navigate(header.screen) },
            )
        }
    }
}
