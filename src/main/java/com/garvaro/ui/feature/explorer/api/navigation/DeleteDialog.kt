package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Asks before it deletes the [count] selected files, the first named [name]. */
@Serializable
data class DeleteDialog(val name: String, val count: Int) {
    companion object {
        const val KEY_DELETE = "delete_files"
    }
}
