package com.garvaro.ui.core.database.entity.workspace

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A workspace of the explorer: a row of tbl_workspaces. */
@Entity(tableName = "tbl_workspaces")
data class WorkspaceEntity(
    @PrimaryKey @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "file_uri") val fileUri: String,
    @ColumnInfo(name = "filesystem_uuid") val filesystemUuid: String,
)
