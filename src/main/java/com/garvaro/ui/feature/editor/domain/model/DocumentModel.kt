package com.garvaro.ui.feature.editor.domain.model

import android.net.Uri

/** An open document: which file, in which language, and whether it has unsaved changes. */
data class DocumentModel(
    val uuid: String,
    val fileUri: String,
    val filesystemUuid: String,
    val language: String,
    val modified: Boolean,
    val position: Int,
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val selectionStart: Int = 0,
    val selectionEnd: Int = 0,
    val gitRepository: String? = null,
) {
    val name: String get() = Uri.parse(fileUri).lastPathSegment.orEmpty().substringAfterLast('/')
}
