/*
 * Carries out FontDao on tbl_fonts through Room's connection helpers: loadAll runs read-only
 * without a transaction, while insert and delete run writable inside one. entityAdapter holds the
 * insert statement and its bindings. insert passes a ConfigurableAction, built from this DAO and
 * the entity, as the connection block.
 */
package com.garvaro.ui.core.database.dao.font

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.action.ConfigurableAction
import app.lifecycle.DatabaseStatement
import com.garvaro.ui.core.database.entity.font.FontEntity

/** What Room generates for FontDao, written out by hand; its delete body is DatabaseStatement's. */
class FontDao_Impl(private val __db: RoomDatabase) : FontDao {

    @JvmField
    val entityAdapter = object : EntityInsertAdapter<FontEntity>() {
        // OR REPLACE means a font saved with a uuid already in the table overwrites that row.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_fonts` (`uuid`,`name`,`path`) VALUES (?,?,?)"

        // SQLite placeholders are 1-based and follow createQuery's column list.
        override fun bind(statement: SQLiteStatement, entity: FontEntity) {
            statement.bindText(1, entity.uuid)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.path)
        }
    }

    override suspend fun loadAll(): List<FontEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM `tbl_fonts`")
        try {
            val _result = mutableListOf<FontEntity>()
            while (_stmt.step()) {
                // Columns are found by name, so the order of SELECT * does not matter. An empty
                // table gives an empty list.
                _result.add(FontEntity(
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "uuid")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "path")),
                ))
            }
            _result
        } finally {
            // Closed in finally, so a throwing getter still frees the statement.
            _stmt.close()
        }
    }

    override suspend fun insert(entity: FontEntity): Long =
        performSuspending(__db, false, true, ConfigurableAction(7, this, entity) as (SQLiteConnection) -> Long)

    override suspend fun delete(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 5))
    }
}
