package com.garvaro.ui.feature.explorer.api.navigation

import com.garvaro.ui.filesystem.base.model.AuthMethod
import kotlinx.serialization.Serializable

/** Asks for the password or the key's passphrase of the shown server. */
@Serializable
data class AuthDialog(val authMethod: AuthMethod) {
    companion object {
        const val KEY_AUTH = "auth_entered"
        const val ARG_CREDENTIALS = "credentials"
    }
}
