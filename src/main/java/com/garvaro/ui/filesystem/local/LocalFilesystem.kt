/*
 * Works on the device's own storage through java.io.File and maps each File to a FileModel tagged
 * with LOCAL_UUID. Listing, creating, renaming, deleting and copying each first ask the injected
 * hasPermission check and throw PermissionException on a no; readFile and writeFile go straight to
 * the file. When a File method reports failure as false, it becomes an IOException naming the
 * path. moveFile is a copy followed by a delete of the source.
 */
package com.garvaro.ui.filesystem.local

import android.os.Build
import android.os.Environment
import com.garvaro.ui.core.extensions.PermissionException
import com.garvaro.ui.filesystem.base.Filesystem
import com.garvaro.ui.filesystem.base.model.FileModel
import java.io.File
import java.io.IOException

/** The device's shared storage, which needs the all-files permission (below Android 11, storage permission). */
class LocalFilesystem(private val root: File, private val hasPermission: () -> Boolean) : Filesystem {

    override val defaultLocation: FileModel get() = File(root.path).toModel()

    override fun listFiles(parent: FileModel): List<FileModel> {
        checkPermission()
        // File.listFiles returns null when the path is not a directory it can read.
        val files = File(parent.path).listFiles() ?: throw IOException("Can't read ${parent.path}")
        return files.map { it.toModel() }
    }

    override fun createFile(parent: FileModel, name: String, directory: Boolean): FileModel {
        checkPermission()
        val file = File(parent.path, name)
        // The existence check comes first because mkdirs and createNewFile would only return false
        // for a name that is already taken.
        if (file.exists()) throw IOException("${file.path} already exists")
        // mkdirs also creates any missing parent folders.
        val created = if (directory) file.mkdirs() else file.createNewFile()
        if (!created) throw IOException("Can't create ${file.path}")
        return file.toModel()
    }

    override fun renameFile(file: FileModel, name: String): FileModel {
        checkPermission()
        val target = File(File(file.path).parentFile, name)
        // The existence check keeps renameTo from replacing another file, and renameTo reports its
        // own failure as false.
        if (target.exists() || !File(file.path).renameTo(target)) throw IOException("Can't rename ${file.path}")
        return target.toModel()
    }

    override fun deleteFile(file: FileModel) {
        checkPermission()
        // deleteRecursively returns false if any part could not be deleted, possibly after it has
        // removed the rest.
        if (!File(file.path).deleteRecursively()) throw IOException("Can't delete ${file.path}")
    }

    /** A name that exists in [folder] already is not overwritten: the copy fails. */
    override fun copyFile(source: FileModel, folder: FileModel): FileModel {
        checkPermission()
        val target = File(folder.path, source.name)
        if (target.exists()) throw IOException("${target.path} already exists")
        // With its default error handler, copyRecursively throws on a failed copy instead of
        // returning false.
        File(source.path).copyRecursively(target)
        return target.toModel()
    }

    override fun moveFile(source: FileModel, folder: FileModel): FileModel {
        // If the delete then fails, the copy stays in folder and the source remains as well.
        val target = copyFile(source, folder)
        deleteFile(source)
        return target
    }

    override fun readFile(file: FileModel): ByteArray = File(file.path).readBytes()

    override fun writeFile(file: FileModel, bytes: ByteArray) = File(file.path).writeBytes(bytes)

    private fun checkPermission() {
        if (!hasPermission()) throw PermissionException()
    }

    private fun File.toModel() = FileModel(path, LOCAL_UUID, length(), lastModified(), isDirectory)

    companion object {
        const val LOCAL_UUID = "local"

        fun storage(): File = Environment.getExternalStorageDirectory()

        // From Android 11 (R) on, all-files access decides; below that, the caller's granted check
        // does.
        fun hasStoragePermission(granted: () -> Boolean): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else granted()
    }
}
