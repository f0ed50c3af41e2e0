/*
 * Carries out every Filesystem call using a few abstract primitives (list, mkdir, read, write,
 * rename, remove) that a subclass supplies for one protocol. Each public call opens its own
 * session with connect, works within it and disconnects in a finally block, even when the work
 * throws. Recursive deletes and copies of folders happen within that one session. Paths are built
 * by joining with a single slash.
 */
package com.garvaro.ui.filesystem.base

import com.garvaro.ui.filesystem.base.exception.AuthRequiredException
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.garvaro.ui.filesystem.base.model.FileModel
import com.garvaro.ui.filesystem.base.model.ServerConfig
import java.io.IOException

/** A filesystem on a server: each call opens a session [C], does its work and closes it. */
abstract class ServerFilesystem<C>(protected val config: ServerConfig) : Filesystem {

    /**
     * Built again on each read, at the server's initial directory, with the server id as the
     * filesystem uuid.
     */
    override val defaultLocation: FileModel get() = FileModel(config.initialDir, config.id, directory = true)

    protected abstract fun connect(): C
    protected abstract fun disconnect(session: C)
    protected abstract fun C.list(path: String): List<FileModel>
    protected abstract fun C.mkdir(path: String)
    protected abstract fun C.read(path: String): ByteArray
    protected abstract fun C.write(path: String, bytes: ByteArray)
    protected abstract fun C.rename(from: String, to: String)
    protected abstract fun C.remove(path: String, directory: Boolean)

    /** The password or passphrase the session logs in with; none saved nor entered is asked for. */
    protected val secret: String
        get() = (if (config.authMethod == AuthMethod.PASSWORD) config.password else config.passphrase)
            ?: throw AuthRequiredException(config.authMethod)

    /**
     * If connect throws there is no session, and disconnect is not called.
     */
    private fun <T> session(block: C.() -> T): T {
        val session = connect()
        try {
            return session.block()
        } finally {
            disconnect(session)
        }
    }

    override fun listFiles(parent: FileModel) = session { list(parent.path) }

    override fun createFile(parent: FileModel, name: String, directory: Boolean) = session {
        val path = join(parent.path, name)
        // An entry of that name, file or folder, makes the call fail with IOException instead of
        // being overwritten; a new file is written as zero bytes.
        if (list(parent.path).any { it.name == name }) throw IOException("$path already exists")
        if (directory) mkdir(path) else write(path, ByteArray(0))
        FileModel(path, config.id, directory = directory)
    }

    override fun renameFile(file: FileModel, name: String) = session {
        // Keeps the parent folder: renaming /a/b.txt to c.txt gives /a/c.txt.
        val path = join(file.parent, name)
        rename(file.path, path)
        file.copy(path = path)
    }

    override fun deleteFile(file: FileModel) = session { delete(file) }

    private fun C.delete(file: FileModel) {
        // Depth-first: a folder's contents are removed before the folder itself.
        if (file.directory) list(file.path).forEach { delete(it) }
        remove(file.path, file.directory)
    }

    /** A name that exists in [folder] already is not overwritten: the copy fails. */
    override fun copyFile(source: FileModel, folder: FileModel) = session {
        // Only the top-level name is checked; everything inside a copied folder goes into the
        // folder that copy has just made.
        if (list(folder.path).any { it.name == source.name }) throw IOException("${join(folder.path, source.name)} already exists")
        copy(source, folder)
    }

    private fun C.copy(source: FileModel, folder: FileModel): FileModel {
        val path = join(folder.path, source.name)
        if (source.directory) {
            mkdir(path)
            // Each child is copied into a FileModel for the new folder, one level at a time.
            list(source.path).forEach { copy(it, FileModel(path, config.id, directory = true)) }
        } else {
            // A file's bytes are read fully into memory and then written.
            write(path, read(source.path))
        }
        // The returned model keeps the source's size, date and directory flag, with the new path.
        return source.copy(path = path)
    }

    override fun moveFile(source: FileModel, folder: FileModel) = session {
        // A move is a single rename of the whole tree, so nothing is copied, and no existing name
        // is checked for first.
        val path = join(folder.path, source.name)
        rename(source.path, path)
        source.copy(path = path)
    }

    override fun readFile(file: FileModel) = session { read(file.path) }

    override fun writeFile(file: FileModel, bytes: ByteArray) = session { write(file.path, bytes) }

    /**
     * trimEnd keeps one slash between the parts: join("/", "a") gives /a and join("/home/", "a")
     * gives /home/a.
     */
    private fun join(folder: String, name: String) = folder.trimEnd('/') + "/" + name
}
