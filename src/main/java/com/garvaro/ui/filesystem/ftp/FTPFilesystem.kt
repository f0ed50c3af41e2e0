/*
 * Reaches a server's files over FTP with Commons Net's FTPClient. connect opens the control
 * connection, logs in and sets passive binary transfers. Each extension operation then runs on
 * that client until disconnect logs out. Every operation turns a false result from the library
 * into an IOException that carries the path and the server's last reply.
 */
package com.garvaro.ui.filesystem.ftp

import com.garvaro.ui.filesystem.base.ServerFilesystem
import com.garvaro.ui.filesystem.base.exception.AuthenticationException
import com.garvaro.ui.filesystem.base.model.FileModel
import com.garvaro.ui.filesystem.base.model.ServerConfig
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import java.io.ByteArrayOutputStream
import java.io.IOException

/** A server's files over FTP (Apache Commons Net), in passive binary mode. */
class FTPFilesystem(config: ServerConfig) : ServerFilesystem<FTPClient>(config) {

    override fun connect(): FTPClient {
        val password = secret
        val client = FTPClient()
        client.connect(config.address, config.port)
        // login returns false when the server refuses the credentials, and the socket that connect
        // opened is closed before the error is raised.
        if (!client.login(config.username, password)) {
            client.disconnect()
            throw AuthenticationException(config.authMethod)
        }
        // In passive mode the client opens each data connection to a port the server names, and
        // binary type sends the bytes unchanged.
        client.enterLocalPassiveMode()
        client.setFileType(FTP.BINARY_FILE_TYPE)
        return client
    }

    override fun disconnect(session: FTPClient) {
        // A failed logout, as on a dropped connection, is ignored, so the socket is still closed.
        runCatching { session.logout() }
        session.disconnect()
    }

    /**
     * Entries named "." and ".." are dropped. trimEnd keeps the joined path to a single slash:
     * listing "/" gives "/a", and listing "/home/" gives "/home/a". A missing timestamp becomes 0.
     */
    override fun FTPClient.list(path: String): List<FileModel> =
        (listFiles(path) ?: throw error(path)).filter { it.name != "." && it.name != ".." }.map {
            FileModel(path.trimEnd('/') + "/" + it.name, config.id, it.size, it.timestamp?.timeInMillis ?: 0, it.isDirectory)
        }

    override fun FTPClient.mkdir(path: String) = check(makeDirectory(path), path)

    /**
     * check runs before toByteArray, so a failed transfer throws instead of returning partial
     * bytes.
     */
    override fun FTPClient.read(path: String): ByteArray =
        ByteArrayOutputStream().also { check(retrieveFile(path, it), path) }.toByteArray()

    override fun FTPClient.write(path: String, bytes: ByteArray) = check(storeFile(path, bytes.inputStream()), path)

    /**
     * Member functions win over extensions, so this calls FTPClient's own rename rather than
     * itself, and a failure names the source path.
     */
    override fun FTPClient.rename(from: String, to: String) = check(rename(from, to), from)

    override fun FTPClient.remove(path: String, directory: Boolean) = check(if (directory) removeDirectory(path) else deleteFile(path), path)

    private fun FTPClient.check(done: Boolean, path: String) {
        if (!done) throw error(path)
    }

    /**
     * replyString is the last reply the server sent, trimmed of its trailing line break.
     */
    private fun FTPClient.error(path: String) = IOException("$path: ${replyString.trim()}")
}
