package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Adds a folder of the device as a workspace. */
@Serializable
data object LocalWorkspaceDialog
