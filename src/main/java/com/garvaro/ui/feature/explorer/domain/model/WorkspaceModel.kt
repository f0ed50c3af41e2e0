package com.garvaro.ui.feature.explorer.domain.model

/** A folder the explorer shows as a workspace. */
data class WorkspaceModel(
    val uuid: String,
    val name: String,
    val path: String,
    val filesystemUuid: String,
)
