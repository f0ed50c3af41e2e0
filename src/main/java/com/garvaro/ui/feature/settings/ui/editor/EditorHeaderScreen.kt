/*
 * Shows the editor page: a font size slider, links to the themes and fonts screens, a word wrap
 * switch and a keyboard preset text field, all inside SettingsScaffold. Values come from
 * EditorHeaderViewState. Changes go to EditorHeaderViewModel, while the two links navigate
 * straight away without touching it.
 */
package com.garvaro.ui.feature.settings.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.callbacks.ResultDispatcher
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.fonts.api.navigation.FontsScreen
import com.garvaro.ui.feature.themes.api.navigation.ThemesScreen
import com.garvaro.ui.ds.preference.SliderPreference
import com.garvaro.ui.ds.preference.SwitchPreference
import com.garvaro.ui.ds.preference.TextFieldPreference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

/**
 * Covers the unchecked cast of the ResultDispatcher to the slider's (Float) -> Unit callback.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorHeaderScreen(navController: NavController, viewModel: EditorHeaderViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    SettingsScaffold(stringResource(R.string.settings_editor), navController) {
        // The summary prints the stored Int, so it reads 14 rather than 14.0. If steps counts the
        // stops between the two ends, as Compose's Slider does, 23 gives 25 positions, one for
        // each whole size from 8 to 32.
        SliderPreference(
            title = stringResource(R.string.pref_font_size),
            summary = viewState.fontSize.toString(),
            value = viewState.fontSize.toFloat(),
            valueRangeStart = 8f,
            valueRangeEnd = 32f,
            steps = 23,
            // The slider's Float becomes the Int the preference keeps.
            onValueChange = ResultDispatcher({ viewModel.onFontSizeChanged(it as Int) }, 0) as (Float) -> Unit,
        )
        Preference(stringResource(R.string.themes_title), onClick = { navController.navigate(ThemesScreen) })
        Preference(stringResource(R.string.fonts_title), onClick = { navController.navigate(FontsScreen) })
        SwitchPreference(stringResource(R.string.pref_word_wrap), stringResource(R.string.pref_word_wrap_summary), checked = viewState.wordWrap, onCheckedChange = viewModel::onWordWrapChanged)
        TextFieldPreference(stringResource(R.string.pref_keyboard_preset), viewState.keyboardPreset, viewModel::onKeyboardPresetChanged)
    }
}
