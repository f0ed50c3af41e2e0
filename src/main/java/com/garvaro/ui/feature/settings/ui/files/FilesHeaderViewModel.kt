/*
 * Keeps the files page in step with SettingsManager and relays one-time requests. Each
 * on...Changed call stores a value through set and rebuilds FilesHeaderViewState, including a
 * fresh list of the JVM's charset names. onStorageSettingsClicked instead puts an event on a
 * channel that FilesHeaderScreen collects.
 */
package com.garvaro.ui.feature.settings.ui.files

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.core.settings.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Provider
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.nio.charset.Charset

/** How files are read and written, and how the explorer lists them. */
class FilesHeaderViewModel(private val settingsManager: SettingsManager) : ViewModel() {

    private val _viewState = MutableStateFlow(state())
    val viewState: StateFlow<FilesHeaderViewState> = _viewState.asStateFlow()

    /**
     * A buffered Channel read through receiveAsFlow holds events sent before the screen collects,
     * and hands each event to one collector, unlike the StateFlow above.
     */
    private val _viewEvent = Channel<ViewEvent>(Channel.BUFFERED)
    val viewEvent: Flow<ViewEvent> = _viewEvent.receiveAsFlow()

    fun onEncodingAutoDetectChanged(value: Boolean) = set { encodingAutoDetect = value }
    fun onEncodingForOpeningChanged(value: String) = set { encodingForOpening = value }
    fun onEncodingForSavingChanged(value: String) = set { encodingForSaving = value }
    fun onLineBreakChanged(value: String) = set { lineBreakForSaving = value }
    fun onShowHiddenChanged(value: Boolean) = set { showHidden = value }
    fun onCompactPackagesChanged(value: Boolean) = set { compactPackages = value }
    fun onFoldersOnTopChanged(value: Boolean) = set { foldersOnTop = value }
    /**
     * value must be a SortMode name, as the screen's entryValues are; valueOf throws
     * IllegalArgumentException for anything else.
     */
    fun onSortModeChanged(value: String) = set { sortMode = SortMode.valueOf(value) }
    fun onStorageSettingsClicked() {
        // trySend does not suspend and its result is ignored, so an event sent while the buffer is
        // full is dropped.
        _viewEvent.trySend(FilesHeaderViewEvent.OpenStorageSettings.INSTANCE)
    }

    /** Stores a value, then shows the preferences as they are now. */
    private fun set(store: SettingsManager.() -> Unit) {
        settingsManager.store()
        _viewState.value = state()
    }

    /**
     * availableCharsets is a map sorted by name, so the list comes in that order; only the sort
     * mode's enum name goes into the state, matching the strings the sort list offers.
     */
    private fun state() = FilesHeaderViewState(
        settingsManager.encodingAutoDetect,
        settingsManager.encodingForOpening,
        settingsManager.encodingForSaving,
        ArrayList(Charset.availableCharsets().keys),
        settingsManager.lineBreakForSaving,
        settingsManager.showHidden,
        settingsManager.compactPackages,
        settingsManager.foldersOnTop,
        settingsManager.sortMode.name,
    )

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<FilesHeaderViewModel>? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
