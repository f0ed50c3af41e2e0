/*
 * Stores server configurations in the database and checks whether a server answers. upsertServer
 * and deleteServer each write the server row and then its workspace row, and reads map
 * ServerEntity back through toConfig. checkAvailability builds a filesystem through ServerFactory
 * and counts a listing that does not throw as available.
 */
package com.garvaro.ui.feature.servers.data.repository

import android.content.Context
import com.garvaro.ui.core.database.dao.path.PathDao
import com.garvaro.ui.core.database.dao.server.ServerDao
import com.garvaro.ui.core.database.entity.server.ServerEntity
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.servers.api.factory.ServerFactory
import com.garvaro.ui.feature.servers.domain.model.ServerStatus
import com.garvaro.ui.feature.servers.domain.repository.ServerRepository
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.garvaro.ui.filesystem.base.model.ServerConfig
import kotlinx.coroutines.withContext

/** Servers are rows of tbl_servers; each has a workspace of the same uuid in the explorer. */
class ServerRepositoryImpl(
    private val serverFactory: ServerFactory,
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val serverDao: ServerDao,
    private val pathDao: PathDao,
    private val context: Context,
) : ServerRepository {

    override suspend fun loadServers(): List<ServerConfig> = serverDao.loadAll().map { it.toConfig() }

    override suspend fun loadServer(uuid: String): ServerConfig = withContext(dispatcherProvider.io()) { serverDao.load(uuid).toConfig() }

    override suspend fun upsertServer(config: ServerConfig) {
        serverDao.insert(config.toEntity())
        // The workspace uses the server's id both as its own id and as its last field, with type
        // TYPE_SERVER and the server's initialDir as its start.
        pathDao.insertWorkspace(WorkspaceEntity(config.id, config.name, TYPE_SERVER, config.initialDir, config.id))
    }

    override suspend fun deleteServer(uuid: String) {
        serverDao.delete(uuid)
        // Removes workspaces by the server uuid, matching the id written in upsertServer.
        pathDao.deleteWorkspaces(uuid)
    }

    /** Available when the start folder can be listed. */
    override suspend fun checkAvailability(config: ServerConfig): ServerStatus = withContext(dispatcherProvider.io()) {
        try {
            val filesystem = serverFactory.create(config)
            // The listing result is discarded; only whether the call throws matters.
            filesystem.listFiles(filesystem.defaultLocation)
            ServerStatus.Available
        } catch (e: Exception) {
            // Any exception becomes Unavailable, and a null message becomes an empty reason.
            ServerStatus.Unavailable(e.message.orEmpty())
        }
    }

    /**
     * authMethod is stored as its enum ordinal and toConfig reads it back through
     * AuthMethod.entries, so reordering the enum changes the meaning of stored rows.
     */
    private fun ServerConfig.toEntity() =
        ServerEntity(id, scheme, name, address, port, initialDir, authMethod.ordinal, username, password, privateKey, passphrase)

    companion object {
        const val TYPE_SERVER = "server"
    }
}

/**
 * AuthMethod.entries[authMethod] throws for a stored ordinal outside the enum's range.
 */
fun ServerEntity.toConfig() =
    ServerConfig(uuid, scheme, name, address, port, initialDir, AuthMethod.entries[authMethod], username, password, privateKey, passphrase)
