package com.garvaro.ui.feature.servers.api.navigation

import kotlinx.serialization.Serializable

/** Adds a server, or edits the one [serverId] names. */
@Serializable
data class ServerDialog(val serverId: String? = null) {
    companion object {
        const val KEY_SAVE = "server_saved"
    }
}
