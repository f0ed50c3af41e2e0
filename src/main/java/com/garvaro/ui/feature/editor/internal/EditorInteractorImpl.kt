/*
 * Queues file-open requests so they can be sent before the editor starts collecting them.
 */
package com.garvaro.ui.feature.editor.internal

import android.net.Uri
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Requests wait in the channel until the editor collects them. */
class EditorInteractorImpl : EditorInteractor {
    private val requests = Channel<Uri>(Channel.UNLIMITED)

    override val openFileRequests: Flow<Uri> = requests.receiveAsFlow()

    override fun openFile(uri: Uri) {
        // With an unlimited buffer, trySend fails only if the channel is closed. Each queued Uri
        // goes to a single collector.
        requests.trySend(uri)
    }
}
