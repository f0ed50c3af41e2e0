/*
 * Suspending access to saved server configs, keyed by uuid, plus a probe that turns one config
 * into a ServerStatus; the cloud and server view models are its callers here.
 */
package com.garvaro.ui.feature.servers.domain.repository

import com.garvaro.ui.feature.servers.domain.model.ServerStatus
import com.garvaro.ui.filesystem.base.model.ServerConfig

/** The saved servers, and whether each answers. */
interface ServerRepository {
    suspend fun loadServers(): List<ServerConfig>
    suspend fun loadServer(uuid: String): ServerConfig
    suspend fun upsertServer(config: ServerConfig)
    suspend fun deleteServer(uuid: String)
    suspend fun checkAvailability(config: ServerConfig): ServerStatus
}
