package com.garvaro.ui.feature.editor.domain.model

/** A language the editor can highlight, by its TextMate scope name. */
data class GrammarModel(
    val name: String,
    val scopeName: String,
)
