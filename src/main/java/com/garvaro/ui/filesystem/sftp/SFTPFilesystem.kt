/*
 * Reaches a server's files over SFTP with JSch. connect opens an SSH session, logging in with
 * either a password or a private key, and returns an sftp channel. Each extension operation runs
 * on that channel, and disconnect closes both the channel and its session.
 */
package com.garvaro.ui.filesystem.sftp

import com.garvaro.ui.filesystem.base.ServerFilesystem
import com.garvaro.ui.filesystem.base.exception.AuthenticationException
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.garvaro.ui.filesystem.base.model.FileModel
import com.garvaro.ui.filesystem.base.model.ServerConfig
import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.JSch
import com.jcraft.jsch.JSchException
import java.io.ByteArrayOutputStream

/** A server's files over SFTP (JSch), logged in with a password or a private key and its passphrase. */
class SFTPFilesystem(config: ServerConfig) : ServerFilesystem<ChannelSftp>(config) {

    override fun connect(): ChannelSftp {
        val secret = secret
        val jsch = JSch()
        if (config.authMethod == AuthMethod.KEY) {
            // The private key text is passed as bytes with the secret as its passphrase; with
            // password login the secret goes to the session instead.
            jsch.addIdentity(config.name, config.privateKey.orEmpty().toByteArray(), null, secret.toByteArray())
        }
        val session = jsch.getSession(config.username, config.address, config.port)
        if (config.authMethod == AuthMethod.PASSWORD) session.setPassword(secret)
        session.setConfig("StrictHostKeyChecking", "no")
        try {
            session.connect()
        } catch (e: JSchException) {
            // Any JSchException whose message contains "auth", in any case, is reported as
            // rejected credentials; every other failure is rethrown unchanged.
            throw if (e.message.orEmpty().contains("auth", ignoreCase = true)) AuthenticationException(config.authMethod) else e
        }
        // The channel keeps a reference to its Session, which disconnect reaches through
        // session.session.
        return (session.openChannel("sftp") as ChannelSftp).apply { connect() }
    }

    override fun disconnect(session: ChannelSftp) {
        // The channel is closed first, then the SSH session beneath it.
        session.disconnect()
        session.session.disconnect()
    }

    override fun ChannelSftp.list(path: String): List<FileModel> =
        ls(path).filter { it.filename != "." && it.filename != ".." }.map {
            // mTime is in seconds. Multiplying by 1000L widens the result to Long, so 3,000,000 s
            // becomes 3,000,000,000 ms instead of overflowing Int.
            FileModel(path.trimEnd('/') + "/" + it.filename, config.id, it.attrs.size, it.attrs.mTime * 1000L, it.attrs.isDir)
        }

    /**
     * Member functions win over extensions, so this and rename call ChannelSftp's own methods, not
     * themselves.
     */
    override fun ChannelSftp.mkdir(path: String) = mkdir(path)

    override fun ChannelSftp.read(path: String): ByteArray = ByteArrayOutputStream().also { get(path, it) }.toByteArray()

    override fun ChannelSftp.write(path: String, bytes: ByteArray) = put(bytes.inputStream(), path)

    override fun ChannelSftp.rename(from: String, to: String) = rename(from, to)

    override fun ChannelSftp.remove(path: String, directory: Boolean) = if (directory) rmdir(path) else rm(path)
}
