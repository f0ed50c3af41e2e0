package com.garvaro.ui.filesystem.base

import com.garvaro.ui.filesystem.base.model.FileModel

/** Where files live: the device's storage, or a server of the cloud feature. */
interface Filesystem {
    val defaultLocation: FileModel
    fun listFiles(parent: FileModel): List<FileModel>
    fun createFile(parent: FileModel, name: String, directory: Boolean): FileModel
    fun renameFile(file: FileModel, name: String): FileModel
    fun deleteFile(file: FileModel)
    fun copyFile(source: FileModel, folder: FileModel): FileModel
    fun moveFile(source: FileModel, folder: FileModel): FileModel
    fun readFile(file: FileModel): ByteArray
    fun writeFile(file: FileModel, bytes: ByteArray)
}
