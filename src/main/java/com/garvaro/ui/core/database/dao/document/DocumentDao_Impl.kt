/*
 * Runs DocumentDao's queries on the Room database. Each method passes a block to
 * performSuspending, whose flags mark it as a read-only read or a write inside a transaction.
 * loadAll and deleteAll write their SQL inline and prepare, step and close the statement
 * themselves; the other methods hand their work to helper objects. entityAdapter maps a
 * DocumentEntity onto the insert's parameters.
 */
package com.garvaro.ui.core.database.dao.document

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.action.ConfigurableAction
import app.lifecycle.DatabaseStatement
import com.garvaro.ui.core.database.entity.document.DocumentEntity

/** What Room generates for DocumentDao, written out by hand; the query bodies are DatabaseStatement's. */
class DocumentDao_Impl(private val __db: RoomDatabase) : DocumentDao {

    @JvmField
    val entityAdapter = object : EntityInsertAdapter<DocumentEntity>() {
        // Because of OR REPLACE, inserting a uuid that already exists overwrites that row instead
        // of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tbl_documents` (`uuid`,`file_uri`,`filesystem_uuid`,`language`,`modified`,`position`,`scroll_x`,`scroll_y`,`selection_start`,`selection_end`,`git_repository`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Indexes are 1-based and follow the column list in createQuery; reordering only one side
        // puts values in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: DocumentEntity) {
            statement.bindText(1, entity.uuid)
            statement.bindText(2, entity.fileUri)
            statement.bindText(3, entity.filesystemUuid)
            statement.bindText(4, entity.language)
            // SQLite has no boolean type, so true is stored as 1 and false as 0; loadAll reads it
            // back with != 0.
            statement.bindLong(5, if (entity.modified) 1L else 0L)
            statement.bindLong(6, entity.position.toLong())
            statement.bindLong(7, entity.scrollX.toLong())
            statement.bindLong(8, entity.scrollY.toLong())
            statement.bindLong(9, entity.selectionStart.toLong())
            statement.bindLong(10, entity.selectionEnd.toLong())
            val gitRepository = entity.gitRepository
            if (gitRepository == null) statement.bindNull(11) else statement.bindText(11, gitRepository)
        }
    }

    /**
     * Read-only and outside a transaction; rows come back sorted by position, so the list keeps
     * the documents' saved order.
     */
    override suspend fun loadAll(): List<DocumentEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM `tbl_documents` ORDER BY `position` ASC")
        try {
            val _result = mutableListOf<DocumentEntity>()
            while (_stmt.step()) {
                // Arguments are positional and must follow DocumentEntity's constructor order.
                // Each Long column is narrowed with toInt, and a column missing from the result
                // makes getColumnIndexOrThrow throw.
                _result.add(
                    DocumentEntity(
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "position")).toInt(),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "scroll_x")).toInt(),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "scroll_y")).toInt(),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "selection_start")).toInt(),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "selection_end")).toInt(),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "uuid")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "file_uri")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "filesystem_uuid")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "language")),
                        getColumnIndexOrThrow(_stmt, "git_repository").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "modified")).toInt() != 0,
                    )
                )
            }
            _result
        } finally {
            // Closed in finally, so a failing step or read still releases the statement.
            _stmt.close()
        }
    }

    /**
     * Read-only and outside a transaction, like loadAll; the nullable return type allows for no
     * matching row.
     */
    override suspend fun load(fileUri: String): DocumentEntity? =
        performSuspending(__db, true, false, DatabaseStatement(fileUri, 4) as (androidx.sqlite.SQLiteConnection) -> DocumentEntity?)

    /**
     * Writable and inside a transaction, as are all the writes below.
     */
    override suspend fun insert(entity: DocumentEntity): Long =
        performSuspending(__db, false, true, ConfigurableAction(6, this, entity) as (androidx.sqlite.SQLiteConnection) -> Long)

    override suspend fun setModified(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 1))
    }

    override suspend fun updateLanguage(uuid: String, language: String) {
        performSuspending(__db, false, true, ConfigurableAction(5, language, uuid))
    }

    override suspend fun delete(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 2))
    }

    override suspend fun deleteOthers(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 3))
    }

    override suspend fun deleteAll() {
        // Deletes every row; on an empty table it simply removes nothing.
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM `tbl_documents`")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
