package com.garvaro.ui.feature.editor.ui.editor.model

/** How the code editor shows text; the editor's settings header joins with the settings issue. */
data class EditorSettings(
    val textSize: Float = 14f,
    val darkTheme: Boolean = false,
)
