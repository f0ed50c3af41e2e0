/*
 * Keeps the themes, the selected uuid and the font type in one view state. The uuid and the font
 * type are read from the settings when the view model is made, and the themes load in
 * viewModelScope from init on. Selecting writes the setting at once; removing and saving go
 * through the interactor in coroutines.
 */
package com.garvaro.ui.feature.themes.ui.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.ds.Colors
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor
import com.garvaro.ui.feature.themes.domain.model.ThemeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

data class ThemesViewState(
    val themes: List<ThemeModel> = emptyList(),
    val selectedUuid: String = "",
    val fontType: String = "",
)

/** The themes; selecting one stores it in the `theme` preference, which MainViewModel follows. */
class ThemesViewModel(private val themeInteractor: ThemeInteractor, private val settingsManager: SettingsManager) : ViewModel() {

    /**
     * fontType is read only here, so this state keeps the value from when the view model was made.
     */
    private val _viewState = MutableStateFlow(ThemesViewState(selectedUuid = settingsManager.theme, fontType = settingsManager.fontType))
    val viewState: StateFlow<ThemesViewState> = _viewState.asStateFlow()

    init {
        loadThemes()
    }

    fun loadThemes() {
        viewModelScope.launch {
            val themes = themeInteractor.loadThemes()
            // update only swaps the list and keeps a selectedUuid that changed while the themes
            // loaded.
            _viewState.update { it.copy(themes = themes) }
        }
    }

    fun selectTheme(theme: ThemeModel) {
        settingsManager.theme = theme.uuid
        _viewState.update { it.copy(selectedUuid = theme.uuid) }
    }

    /** A removed theme that was chosen gives way to the light theme. */
    fun removeTheme(theme: ThemeModel) {
        viewModelScope.launch {
            themeInteractor.removeTheme(theme.uuid)
            // Falls back to light only when the removed theme was the chosen one; removing any
            // other theme keeps the selection.
            if (settingsManager.theme == theme.uuid) settingsManager.theme = SettingsManager.THEME_LIGHT
            _viewState.update { it.copy(selectedUuid = settingsManager.theme) }
            // Starts its own coroutine, so the list refreshes after this one has finished.
            loadThemes()
        }
    }

    fun saveTheme(name: String, colors: Colors, onDone: () -> Unit) {
        viewModelScope.launch {
            // Every save gets a new random uuid, so it never overwrites an existing theme; the
            // list reloads through the screen result sent by onDone, not here.
            themeInteractor.saveTheme(ThemeModel(UUID.randomUUID().toString(), name, true, colors))
            onDone()
        }
    }
}
