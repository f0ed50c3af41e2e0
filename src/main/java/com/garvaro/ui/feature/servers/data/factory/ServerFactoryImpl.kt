package com.garvaro.ui.feature.servers.data.factory

import com.garvaro.ui.feature.servers.api.factory.ServerFactory
import com.garvaro.ui.feature.servers.data.cache.ServerCredentials
import com.garvaro.ui.filesystem.base.Filesystem
import com.garvaro.ui.filesystem.base.model.ServerConfig
import com.garvaro.ui.filesystem.ftp.FTPFilesystem
import com.garvaro.ui.filesystem.sftp.SFTPFilesystem

/** FTP or SFTP by the server's scheme; a password or passphrase not saved is the one entered this session. */
class ServerFactoryImpl : ServerFactory {
    override fun create(config: ServerConfig): Filesystem {
        val entered = synchronized(ServerCredentials.credentialsCache) { ServerCredentials.credentialsCache[config.id] as String? }
        val session = config.copy(password = config.password ?: entered, passphrase = config.passphrase ?: entered)
        return if (config.scheme == ServerConfig.SFTP) SFTPFilesystem(session) else FTPFilesystem(session)
    }
}
