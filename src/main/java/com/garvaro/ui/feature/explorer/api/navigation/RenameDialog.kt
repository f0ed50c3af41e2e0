package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Asks for a new name of [path]. */
@Serializable
data class RenameDialog(val path: String) {
    companion object {
        const val KEY_RENAME = "rename_file"
        const val ARG_NAME = "ARG_NAME"
    }
}
