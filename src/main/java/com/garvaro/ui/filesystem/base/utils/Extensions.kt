package com.garvaro.ui.filesystem.base.utils

import android.net.Uri
import com.garvaro.ui.filesystem.base.model.FileModel
import com.garvaro.ui.filesystem.local.LocalFilesystem
import java.io.File

/** The scheme of a server file's URI, whose authority is the server's filesystem uuid. */
const val SERVER_SCHEME = "server"

private val FORBIDDEN_CHARACTERS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|', '\u0000')

/** A name a file can take: not blank, not "." or "..", no path separators or reserved characters, at most 255 characters. */
fun isValidFileName(name: String?): Boolean =
    !name.isNullOrBlank() && name != "." && name != ".." && name.length <= 255 && name.none { it in FORBIDDEN_CHARACTERS }

/** The URI the editor opens a file by: a file URI on the device, server://<filesystem uuid>/<path> on a server. */
fun FileModel.toUri(): Uri = if (filesystemUuid == LocalFilesystem.LOCAL_UUID) Uri.fromFile(File(path))
else Uri.Builder().scheme(SERVER_SCHEME).authority(filesystemUuid).path(path).build()
