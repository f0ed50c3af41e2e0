package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Chooses the kind of workspace to add; servers join with the cloud issue. */
@Serializable
data object AddWorkspaceDialog {
    const val KEY_WORKSPACES = "workspaces_changed"
}
