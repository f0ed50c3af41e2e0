/*
 * Shows a New theme entry and then one ThemeOverview card for each theme; tapping a card selects
 * its theme and its Remove removes it. A new theme starts from the colours of the selected theme.
 * The list reloads when the new-theme dialog sends KEY_THEMES_CHANGED.
 */
package com.garvaro.ui.feature.themes.ui.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.core.extensions.typefaceOf
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold
import com.garvaro.ui.feature.themes.api.navigation.NewThemeDialog
import com.garvaro.ui.feature.themes.ui.themes.compose.ThemeOverview

/** The themes as cards; New theme starts from the chosen theme's colours. */
@Composable
fun ThemesScreen(navController: NavController, viewModel: ThemesViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // typefaceOf runs again only when fontType changes, not on every recomposition.
    val typeface = remember(viewState.fontType) { context.typefaceOf(viewState.fontType) }
    NavResultEffect(NewThemeDialog.KEY_THEMES_CHANGED) { viewModel.loadThemes() }
    SettingsScaffold(stringResource(R.string.themes_title), navController) {
        Preference(title = stringResource(R.string.action_new_theme), onClick = { navController.navigate(NewThemeDialog(viewState.selectedUuid)) })
        for (theme in viewState.themes) {
            // The selected flag compares uuids, so the card is marked as soon as selectTheme
            // updates the state.
            ThemeOverview(theme, theme.uuid == viewState.selectedUuid, typeface, { viewModel.selectTheme(theme) }, { viewModel.removeTheme(theme) }, Modifier)
        }
    }
}
