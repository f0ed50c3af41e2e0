/*
 * Defines the editor page's view state and keeps it in step with SettingsManager. Each
 * on...Changed call stores one value through set, then font size, word wrap and keyboard preset
 * are read back into a new EditorHeaderViewState. The nested Factory yields instances from an
 * injected Provider.
 */
package com.garvaro.ui.feature.settings.ui.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.core.settings.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Provider

/**
 * As a data class, two states with equal fields are equal, and StateFlow skips a value equal to
 * the current one, so storing an unchanged setting emits nothing.
 */
data class EditorHeaderViewState(val fontSize: Int, val wordWrap: Boolean, val keyboardPreset: String)

/** How the code editor shows text, and the extended keyboard's keys. */
class EditorHeaderViewModel(private val settingsManager: SettingsManager) : ViewModel() {

    private val _viewState = MutableStateFlow(state())
    val viewState: StateFlow<EditorHeaderViewState> = _viewState.asStateFlow()

    fun onFontSizeChanged(value: Int) = set { fontSize = value }
    fun onWordWrapChanged(value: Boolean) = set { wordWrap = value }
    fun onKeyboardPresetChanged(value: String) = set { keyboardPreset = value }

    /** Stores a value, then shows the preferences as they are now. */
    private fun set(store: SettingsManager.() -> Unit) {
        settingsManager.store()
        _viewState.value = state()
    }

    private fun state() = EditorHeaderViewState(settingsManager.fontSize, settingsManager.wordWrap, settingsManager.keyboardPreset)

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<EditorHeaderViewModel>? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
