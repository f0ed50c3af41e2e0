package com.garvaro.ui.feature.explorer.data

import io.zip.ZipStateMarker
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import net.lingala.zip4j.ZipFile
import java.io.File

/** Zips [files] into [archive], reporting each one; cancelling stops zip4j and removes the unfinished archive. */
suspend fun compress(files: List<File>, archive: File, onProgress: (Int, String) -> Unit) = withZip(archive, removeOnCancel = true) { zip ->
    files.forEachIndexed { index, file ->
        onProgress(index, file.name)
        if (file.isDirectory) zip.addFolder(file) else zip.addFile(file)
    }
}

/** Unzips [archive] into [folder]. */
suspend fun extract(archive: File, folder: File) = withZip(archive, removeOnCancel = false) { zip -> zip.extractAll(folder.path) }

@OptIn(InternalCoroutinesApi::class)
private suspend fun withZip(archive: File, removeOnCancel: Boolean, work: (ZipFile) -> Unit) {
    val zip = ZipFile(archive)
    // Cancelling the task sets zip4j's cancel flag, which its loops read.
    val handle = currentCoroutineContext().job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = ZipStateMarker(zip, 0) as CompletionHandler)
    try {
        zip.use(work)
    } catch (e: Exception) {
        if (removeOnCancel && zip.progressMonitor.isCancelAllTasks) archive.delete()
        throw e
    } finally {
        handle.dispose()
    }
}
