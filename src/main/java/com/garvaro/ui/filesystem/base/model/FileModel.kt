package com.garvaro.ui.filesystem.base.model

/** A file or folder of a filesystem, by its path there. */
data class FileModel(
    val path: String,
    val filesystemUuid: String,
    val size: Long = 0,
    val lastModified: Long = 0,
    val directory: Boolean = false,
) {
    val name: String get() = path.substringAfterLast('/')
    val isHidden: Boolean get() = name.startsWith(".")
    val parent: String get() = path.substringBeforeLast('/', "/").ifEmpty { "/" }
}
