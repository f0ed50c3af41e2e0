/*
 * Keeps the four code style preferences in step with SettingsManager. Each on...Changed call hands
 * set a receiver lambda that stores one value, then all four are read back into a new
 * CodeHeaderViewState. The nested Factory yields instances from an injected Provider.
 */
package com.garvaro.ui.feature.settings.ui.codestyle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.core.settings.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Provider

/** Indentation, closing pairs, spaces or tabs, and the tab width. */
class CodeHeaderViewModel(private val settingsManager: SettingsManager) : ViewModel() {

    /**
     * Filled from SettingsManager at construction, so the first emission matches what is stored.
     */
    private val _viewState = MutableStateFlow(state())
    val viewState: StateFlow<CodeHeaderViewState> = _viewState.asStateFlow()

    /**
     * No range check is made here; the width is stored as given.
     */
    fun onTabWidthChanged(value: Int) = set { tabWidth = value }
    fun onAutoIndentationChanged(value: Boolean) = set { autoIndentation = value }
    fun onAutoClosePairsChanged(value: Boolean) = set { autoClosePairs = value }
    fun onUseSpacesChanged(value: Boolean) = set { useSpacesInsteadOfTabs = value }

    /** Stores a value, then shows the preferences as they are now. */
    private fun set(store: SettingsManager.() -> Unit) {
        settingsManager.store()
        _viewState.value = state()
    }

    private fun state() = CodeHeaderViewState(settingsManager.tabWidth, settingsManager.autoIndentation, settingsManager.autoClosePairs, settingsManager.useSpacesInsteadOfTabs)

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<CodeHeaderViewModel>? = null

        // Throws on !! if viewModelProvider was never set; modelClass is ignored.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
