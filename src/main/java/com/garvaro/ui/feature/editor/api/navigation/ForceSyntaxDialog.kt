package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** Lets the user choose the grammar of the document [fileUuid], whose grammar is now [scopeName]. */
@Serializable
data class ForceSyntaxDialog(val fileUuid: String, val scopeName: String) {
    companion object {
        const val KEY_LANGUAGE = "force_syntax"
        const val ARG_FILE_UUID = "ARG_FILE_UUID"
        const val ARG_LANGUAGE = "ARG_LANGUAGE"
    }
}
