package com.garvaro.ui.feature.servers.ui.cloud.model

import com.garvaro.ui.feature.servers.domain.model.ServerStatus
import com.garvaro.ui.filesystem.base.model.ServerConfig

/** A row of the server list. */
data class ServerModel(val config: ServerConfig, val status: ServerStatus)
