package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Chooses the kind of workspace to add; each server of the cloud list is one already. */
@Serializable
data object AddWorkspaceDialog {
    const val KEY_WORKSPACES = "workspaces_changed"
}
