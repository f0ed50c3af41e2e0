package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Asks before it removes the workspace [uuid] (its files stay). */
@Serializable
data class DeleteWorkspaceDialog(val uuid: String, val name: String)
