/*
 * Carries out WorkspaceDao on tbl_workspaces. entityAdapter holds the five-column insert statement
 * and its bindings, and PathDao_Impl takes it as well. loadAll maps each row to a WorkspaceEntity
 * read-only outside a transaction, while insert and delete run writable inside one, with insert
 * passing a ConfigurableAction built from this DAO and the entity.
 */
package com.garvaro.ui.core.database.dao.workspace

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.action.ConfigurableAction
import app.lifecycle.DatabaseStatement
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity

/** What Room generates for WorkspaceDao, written out by hand; its delete body is DatabaseStatement's. */
class WorkspaceDao_Impl(private val __db: RoomDatabase) : WorkspaceDao {

    /**
     * PathDao_Impl inserts through this same adapter, so a change to the columns or bindings
     * affects both DAOs.
     */
    @JvmField
    val entityAdapter = object : EntityInsertAdapter<WorkspaceEntity>() {
        // A workspace saved with an existing uuid replaces that row.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tbl_workspaces` (`uuid`,`name`,`type`,`file_uri`,`filesystem_uuid`) VALUES (?,?,?,?,?)"

        // Slots 1 to 5 follow createQuery's column list; filesystem_uuid is the column
        // PathDao_Impl deletes by.
        override fun bind(statement: SQLiteStatement, entity: WorkspaceEntity) {
            statement.bindText(1, entity.uuid)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.type)
            statement.bindText(4, entity.fileUri)
            statement.bindText(5, entity.filesystemUuid)
        }
    }

    override suspend fun loadAll(): List<WorkspaceEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM `tbl_workspaces`")
        try {
            val _result = mutableListOf<WorkspaceEntity>()
            while (_stmt.step()) {
                // Each column is looked up by name for every row. A missing column throws, and no
                // rows gives an empty list.
                _result.add(
                    WorkspaceEntity(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "uuid")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "file_uri")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "filesystem_uuid")),
                    )
                )
            }
            _result
        } finally {
            // Closed in finally, so a throwing read still frees the statement.
            _stmt.close()
        }
    }

    override suspend fun insert(entity: WorkspaceEntity): Long =
        performSuspending(__db, false, true, ConfigurableAction(10, this, entity) as (SQLiteConnection) -> Long)

    override suspend fun delete(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 9))
    }
}
