/*
 * Carries out ServerDao on tbl_servers. entityAdapter writes all eleven columns, and loadAll lists
 * the uuids and turns each into a ServerEntity with the same DatabaseStatement call that load
 * makes. load alone runs blocking, through performBlocking. Reads run read-only outside a
 * transaction, and writes run writable inside one.
 */
package com.garvaro.ui.core.database.dao.server

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.action.ConfigurableAction
import app.lifecycle.DatabaseStatement
import com.garvaro.ui.core.database.entity.server.ServerEntity

/** What Room generates for ServerDao, written out by hand; its lookup and delete bodies are DatabaseStatement's. */
class ServerDao_Impl(private val __db: RoomDatabase) : ServerDao {

    @JvmField
    val entityAdapter = object : EntityInsertAdapter<ServerEntity>() {
        // OR REPLACE makes a save with an existing uuid overwrite that row.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_servers` (`uuid`,`scheme`,`name`,`address`,`port`," +
            "`initial_dir`,`auth_method`,`username`,`password`,`private_key`,`passphrase`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ServerEntity) {
            statement.bindText(1, entity.uuid)
            statement.bindText(2, entity.scheme)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.address)
            statement.bindLong(5, entity.port.toLong())
            statement.bindText(6, entity.initialDir)
            statement.bindLong(7, entity.authMethod.toLong())
            statement.bindText(8, entity.username)
            // The nullable fields fill slots 9 to 11 in order. For example, password null,
            // privateKey "k" and passphrase null bind NULL at 9, "k" at 10 and NULL at 11.
            listOf(entity.password, entity.privateKey, entity.passphrase).forEachIndexed { i, text ->
                if (text == null) statement.bindNull(9 + i) else statement.bindText(9 + i, text)
            }
        }
    }

    override suspend fun loadAll(): List<ServerEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT `uuid` FROM `tbl_servers`")
        val uuids = try {
            // Once step() returns false, the lambda yields null and the sequence stops; no rows
            // gives an empty list.
            generateSequence { if (_stmt.step()) _stmt.getText(0) else null }.toList()
        } finally {
            _stmt.close()
        }
        // Runs after the uuid statement is closed, with one lookup per uuid on the same read-only
        // connection.
        uuids.map { DatabaseStatement(it, 6).invoke(_connection) as ServerEntity }
    }

    override fun load(uuid: String): ServerEntity = performBlocking(__db, true, false, DatabaseStatement(uuid, 6)) as ServerEntity

    override suspend fun insert(entity: ServerEntity): Long =
        performSuspending(__db, false, true, ConfigurableAction(8, this, entity) as (SQLiteConnection) -> Long)

    override suspend fun delete(uuid: String) {
        performSuspending(__db, false, true, DatabaseStatement(uuid, 7))
    }
}
