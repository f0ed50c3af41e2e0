package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** Asks for a line of the selected document, which has [lineCount] lines. */
@Serializable
data class GoToLineDialog(val lineCount: Int) {
    companion object {
        const val KEY_LINE = "go_to_line"
        const val ARG_LINE = "ARG_LINE"
    }
}
