/*
 * Immutable view state holding the list of grammars and the selected scope name, both empty by
 * default.
 */
package com.garvaro.ui.feature.editor.ui.forcesyntax

import com.garvaro.ui.feature.editor.domain.model.GrammarModel

data class ForceSyntaxViewState(
    val grammars: List<GrammarModel> = emptyList(),
    val selectedScopeName: String = "",
)
