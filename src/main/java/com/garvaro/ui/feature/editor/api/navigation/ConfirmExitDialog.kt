package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** Asks before back leaves the app, while the confirm exit preference is on. */
@Serializable
data object ConfirmExitDialog
