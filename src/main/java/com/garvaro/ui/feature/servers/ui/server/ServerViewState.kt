package com.garvaro.ui.feature.servers.ui.server

import com.garvaro.ui.filesystem.base.model.ServerConfig

/** The state of the server screen; edit mode when an existing server is open, whose [config] is read. */
data class ServerViewState(
    @JvmField val isEditMode: Boolean = false,
    val config: ServerConfig? = null,
)
