package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** The route of the editor, the start destination of the main NavHost. */
@Serializable
data object EditorScreen
