/*
 * Room access to tbl_workspaces: load every workspace, add one, and delete one by uuid.
 */
package com.garvaro.ui.core.database.dao.workspace

import androidx.room.Dao
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity

@Dao
interface WorkspaceDao {
    suspend fun loadAll(): List<WorkspaceEntity>
    suspend fun insert(entity: WorkspaceEntity): Long
    suspend fun delete(uuid: String)
}
