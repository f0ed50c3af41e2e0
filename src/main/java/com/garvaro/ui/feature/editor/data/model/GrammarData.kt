package com.garvaro.ui.feature.editor.data.model

import kotlinx.serialization.Serializable

/** One grammar of assets/textmate/languages.json, as sora-editor's registry reads it too. */
@Serializable
data class GrammarData(
    val name: String,
    val scopeName: String,
    val grammar: String,
)

@Serializable
data class GrammarsData(val languages: List<GrammarData>)
