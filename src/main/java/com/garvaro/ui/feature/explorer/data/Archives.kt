package com.garvaro.ui.feature.explorer.data

import io.zip.ZipStateMarker
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import net.lingala.zip4j.ZipFile
import java.io.File

/** Zips [files] into [archive], reporting each one; cancelling stops zip4j, and a new archive left unfinished is removed. */
suspend fun compress(files: List<File>, archive: File, onProgress: (Int, String) -> Unit) = withZip(archive, removeUnfinished = true) { zip ->
    files.forEachIndexed { index, file ->
        onProgress(index, file.name)
        if (file.isDirectory) zip.addFolder(file) else zip.addFile(file)
    }
}

/** Unzips [archive] into [folder]. */
suspend fun extract(archive: File, folder: File) = withZip(archive, removeUnfinished = false) { zip -> zip.extractAll(folder.path) }

@OptIn(InternalCoroutinesApi::class)
private suspend fun withZip(archive: File, removeUnfinished: Boolean, work: (ZipFile) -> Unit) {
    val created = removeUnfinished && !archive.exists()
    val zip = ZipFile(archive)
    // Cancelling the task sets zip4j's cancel flag, which its loops read.
    val handle = currentCoroutineContext().job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = ZipStateMarker(zip, 0) as CompletionHandler)
    try {
        zip.use(work)
    } catch (e: Exception) {
        if (created) archive.delete()
        throw e
    } finally {
        handle.dispose()
    }
}
