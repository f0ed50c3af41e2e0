/*
 * Loads the grammar list from the asset at EditorViewModel.GRAMMARS on the IO dispatcher and maps
 * each entry to a GrammarModel. It then publishes the list, with the selected scope name, through
 * a StateFlow that the dialog collects.
 */
package com.garvaro.ui.feature.editor.ui.forcesyntax

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.R
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.provider.resources.StringProvider
import com.garvaro.ui.feature.editor.data.model.GrammarsData
import com.garvaro.ui.feature.editor.domain.model.GrammarModel
import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** The grammars the app ships in assets/textmate, plain text first. */
class ForceSyntaxViewModel(
    private val assets: AssetManager,
    private val stringProvider: StringProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _viewState = MutableStateFlow(ForceSyntaxViewState())
    val viewState: StateFlow<ForceSyntaxViewState> = _viewState.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope and re-reads and decodes the whole
     * file; if two calls overlap, the one that finishes last sets the state.
     */
    fun loadGrammars(selectedScopeName: String) {
        viewModelScope.launch {
            val grammars = withContext(dispatcherProvider.io()) {
                val json = assets.open(EditorViewModel.GRAMMARS).bufferedReader().use { it.readText() }
                // JSON ignores unknown keys, so extra fields on each language do not stop
                // decoding.
                JSON.decodeFromString(GrammarsData.serializer(), json).languages
            }
            val plainText = GrammarModel(stringProvider.getString(R.string.language_plain_text), EditorViewModel.PLAIN_TEXT)
            // Replaces the whole state; for example, three decoded grammars give a four-item list
            // whose first item has the scope EditorViewModel.PLAIN_TEXT.
            _viewState.update { ForceSyntaxViewState(listOf(plainText) + grammars.map { GrammarModel(it.name, it.scopeName) }, selectedScopeName) }
        }
    }

    private companion object {
        val JSON = Json { ignoreUnknownKeys = true }
    }
}
