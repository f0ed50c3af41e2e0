/*
 * Shows the application settings page: two switches inside SettingsScaffold, each taking its
 * checked state from the view model's StateFlow and reporting a flip back to it.
 */
package com.garvaro.ui.feature.settings.ui.application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.SwitchPreference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

@Composable
fun AppHeaderScreen(navController: NavController, viewModel: AppHeaderViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    SettingsScaffold(stringResource(R.string.settings_application), navController) {
        // checked comes only from viewState, so a switch moves to its new position once
        // onFullscreenChanged has stored the value and published the re-read state.
        SwitchPreference(stringResource(R.string.pref_fullscreen), stringResource(R.string.pref_fullscreen_summary), checked = viewState.fullscreenMode, onCheckedChange = viewModel::onFullscreenChanged)
        SwitchPreference(stringResource(R.string.pref_confirm_exit), stringResource(R.string.pref_confirm_exit_summary), checked = viewState.confirmExit, onCheckedChange = viewModel::onConfirmExitChanged)
    }
}
