package com.garvaro.ui.feature.editor.ui.editor

import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState
import com.garvaro.ui.feature.editor.ui.editor.model.SearchState

data class EditorViewState(
    val isLoading: Boolean = true,
    val documents: List<DocumentState> = emptyList(),
    val selectedDocument: Int = -1,
    val search: SearchState? = null,
)
