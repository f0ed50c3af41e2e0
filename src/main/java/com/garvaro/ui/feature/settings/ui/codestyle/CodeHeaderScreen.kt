/*
 * Shows the code style page: three switches and a tab width list inside SettingsScaffold, all
 * reading CodeHeaderViewState and sending changes to CodeHeaderViewModel.
 */
package com.garvaro.ui.feature.settings.ui.codestyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.ListPreference
import com.garvaro.ui.ds.preference.SwitchPreference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

/**
 * These strings serve as both the shown labels and the stored values, so choosing "4" is parsed
 * back to the Int 4.
 */
private val TAB_WIDTHS = arrayOf("2", "4", "8")

@Composable
fun CodeHeaderScreen(navController: NavController, viewModel: CodeHeaderViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    SettingsScaffold(stringResource(R.string.settings_code_style), navController) {
        SwitchPreference(stringResource(R.string.pref_auto_indentation), checked = viewState.autoIndentation, onCheckedChange = viewModel::onAutoIndentationChanged)
        SwitchPreference(stringResource(R.string.pref_auto_close_pairs), checked = viewState.autoClosePairs, onCheckedChange = viewModel::onAutoClosePairsChanged)
        SwitchPreference(stringResource(R.string.pref_use_spaces), checked = viewState.useSpacesInsteadOfTabs, onCheckedChange = viewModel::onUseSpacesChanged)
        // selectedValue is the stored width as text, so a stored 3 yields "3", which matches no
        // entry; toInt on a selection parses one of the digit strings in TAB_WIDTHS.
        ListPreference(
            title = stringResource(R.string.pref_tab_width),
            entries = TAB_WIDTHS,
            entryValues = TAB_WIDTHS,
            selectedValue = viewState.tabWidth.toString(),
            onValueSelected = { viewModel.onTabWidthChanged(it.toInt()) },
        )
    }
}
