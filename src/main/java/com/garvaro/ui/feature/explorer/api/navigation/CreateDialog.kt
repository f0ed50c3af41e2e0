package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Asks for the name of a new file or folder in [parentPath]. */
@Serializable
data class CreateDialog(val parentPath: String) {
    companion object {
        const val KEY_CREATE = "create_file"
        const val ARG_NAME = "ARG_NAME"
        const val ARG_FOLDER = "ARG_FOLDER"
    }
}
