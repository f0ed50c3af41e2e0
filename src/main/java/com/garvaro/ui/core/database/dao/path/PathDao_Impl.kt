/*
 * Adds and removes workspace rows for a filesystem. Adding reuses WorkspaceDao_Impl's insert
 * adapter, and removal deletes every workspace with one filesystem uuid; each runs writable in its
 * own transaction.
 */
package com.garvaro.ui.core.database.dao.path

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao_Impl
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity

/** What Room generates for PathDao, written out by hand. */
class PathDao_Impl(private val __db: RoomDatabase) : PathDao {

    /**
     * Borrowing this adapter keeps the columns and the OR REPLACE rule the same as
     * WorkspaceDao_Impl's inserts.
     */
    private val workspaceAdapter = WorkspaceDao_Impl(__db).entityAdapter

    override suspend fun insertWorkspace(entity: WorkspaceEntity) {
        performSuspending(__db, false, true) { _connection -> workspaceAdapter.insert(_connection, entity) }
    }

    override suspend fun deleteWorkspaces(filesystemUuid: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM `tbl_workspaces` WHERE `filesystem_uuid` = ?")
            try {
                _stmt.bindText(1, filesystemUuid)
                // A DELETE yields no rows, so step's result is discarded. A uuid with no
                // workspaces deletes nothing.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
