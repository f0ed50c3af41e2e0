package com.garvaro.ui.application

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app-wide state behind MainScreen. [MainViewModelTask] starts its jobs: kind 0 loads the
 * theme, the other kinds re-read the preferences it follows.
 */
class MainViewModel(
    private val settingsManager: SettingsManager,
    private val themeInteractor: ThemeInteractor,
    private val editorInteractor: EditorInteractor,
) : ViewModel() {

    private val _viewState = MutableStateFlow(MainViewState(highContrast = settingsManager.highContrast, fullscreen = settingsManager.fullscreenMode))
    val viewState: StateFlow<MainViewState> = _viewState.asStateFlow()

    init {
        MainViewModelTask(this, 0).invoke()
        registerOnPreferenceChangeListeners()
    }

    private fun registerOnPreferenceChangeListeners() {
        settingsManager.listeners[SettingsManager.KEY_THEME] = MainViewModelTask(this, 0) as () -> Unit
        settingsManager.listeners[SettingsManager.KEY_HIGH_CONTRAST] = MainViewModelTask(this, 1) as () -> Unit
        settingsManager.listeners[SettingsManager.KEY_FULLSCREEN_MODE] = {
            _viewState.update { it.copy(fullscreen = settingsManager.fullscreenMode) }
        }
    }

    /** The body of the theme job (the launch block of loadTheme). */
    suspend fun applyTheme() {
        val colors = themeInteractor.loadTheme()
        _viewState.update { it.copy(colors = colors) }
    }

    /** A file handed to the app (open with, share) opens in the editor. */
    fun onNewIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_EDIT) {
            intent.data?.let(editorInteractor::openFile)
        }
    }

    /** The body of the preference job. */
    fun onHighContrastChanged() {
        _viewState.update { it.copy(highContrast = settingsManager.highContrast) }
    }
}
