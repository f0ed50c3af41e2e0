package com.garvaro.ui.feature.editor.ui.editor.model

import com.garvaro.ui.feature.editor.domain.model.DocumentModel
import io.github.rosemoe.sora.text.Content

/** A document on the screen: its model and the text the editor edits. */
data class DocumentState(
    val document: DocumentModel,
    val content: Content,
)
