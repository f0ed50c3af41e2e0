package com.garvaro.ui.core.database.dao.path

import androidx.room.Dao
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity

/** The places a filesystem is opened at: a server's workspace comes and goes with the server. */
@Dao
interface PathDao {
    suspend fun insertWorkspace(entity: WorkspaceEntity)
    suspend fun deleteWorkspaces(filesystemUuid: String)
}
