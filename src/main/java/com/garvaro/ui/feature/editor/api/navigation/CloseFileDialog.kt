package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** Asks what to do with the unsaved changes of the document [fileUuid] before it closes. */
@Serializable
data class CloseFileDialog(val fileUuid: String, val fileName: String) {
    companion object {
        const val KEY_CLOSE = "close_file"
        const val KEY_SAVE_AND_CLOSE = "save_and_close_file"
        const val ARG_FILE_UUID = "ARG_FILE_UUID"
    }
}
