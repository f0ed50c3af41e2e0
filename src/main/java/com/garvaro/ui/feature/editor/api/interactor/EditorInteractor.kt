package com.garvaro.ui.feature.editor.api.interactor

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/** What the editor offers other features: files to open, such as one handed to MainActivity. */
interface EditorInteractor {
    val openFileRequests: Flow<Uri>
    fun openFile(uri: Uri)
}
