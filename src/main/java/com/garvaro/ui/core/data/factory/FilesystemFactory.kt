package com.garvaro.ui.core.data.factory

import com.garvaro.ui.filesystem.base.Filesystem

/** Gives the filesystem of a workspace by its uuid. */
fun interface FilesystemFactory {
    fun create(filesystemUuid: String): Filesystem
}
