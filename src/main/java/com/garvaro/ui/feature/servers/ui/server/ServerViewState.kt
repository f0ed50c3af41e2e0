package com.garvaro.ui.feature.servers.ui.server

/** The state of the server screen; edit mode when an existing server is open. */
data class ServerViewState(
    @JvmField val isEditMode: Boolean = false,
)
