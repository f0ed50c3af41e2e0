package com.garvaro.ui.feature.editor.ui.editor.model

/** The find and replace panel: what to find, what to put instead, how to match, and a regex's error. */
data class SearchState(
    val query: String = "",
    val replacement: String = "",
    val matchCase: Boolean = false,
    val wholeWord: Boolean = false,
    val regex: Boolean = false,
    val error: String? = null,
)
