/*
 * Holds the application page's two flags. Every change is written through SettingsManager, then
 * both flags are read back into a new AppHeaderViewState. The nested Factory returns instances
 * from an injected Provider.
 */
package com.garvaro.ui.feature.settings.ui.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.core.settings.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Provider

/** Full screen and confirm exit. */
class AppHeaderViewModel(private val settingsManager: SettingsManager) : ViewModel() {

    /**
     * state() reads SettingsManager when the view model is built, so the first emission already
     * holds the stored flags.
     */
    private val _viewState = MutableStateFlow(state())
    val viewState: StateFlow<AppHeaderViewState> = _viewState.asStateFlow()

    fun onFullscreenChanged(value: Boolean) = set { fullscreenMode = value }
    fun onConfirmExitChanged(value: Boolean) = set { confirmExit = value }

    /** Stores a value, then shows the preferences as they are now. */
    private fun set(store: SettingsManager.() -> Unit) {
        settingsManager.store()
        _viewState.value = state()
    }

    private fun state() = AppHeaderViewState(settingsManager.fullscreenMode, settingsManager.confirmExit)

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<AppHeaderViewModel>? = null

        // viewModelProvider must be set before the first create, or !! throws; modelClass is not
        // checked, so every request gets the provider's AppHeaderViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
