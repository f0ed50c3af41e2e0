package com.garvaro.ui.core.database.entity.workspace

/** A row of tbl_workspaces; its table joins with the explorer issue. */
data class WorkspaceEntity(
    val uuid: String,
    val name: String,
    val type: String,
    val fileUri: String,
    val filesystemUuid: String,
)
