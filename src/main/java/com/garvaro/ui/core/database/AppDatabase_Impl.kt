/*
 * Gives Room the schema and DAO objects for AppDatabase. The open delegate creates, drops and
 * checks the four tables and records the identity hash. The invalidation tracker watches those
 * same tables. Each DAO getter returns one lazily built instance bound to this database.
 */
package com.garvaro.ui.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.garvaro.ui.core.database.dao.document.DocumentDao
import com.garvaro.ui.core.database.dao.document.DocumentDao_Impl
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao
import com.garvaro.ui.core.database.dao.font.FontDao
import com.garvaro.ui.core.database.dao.font.FontDao_Impl
import com.garvaro.ui.core.database.dao.path.PathDao
import com.garvaro.ui.core.database.dao.path.PathDao_Impl
import com.garvaro.ui.core.database.dao.server.ServerDao
import com.garvaro.ui.core.database.dao.server.ServerDao_Impl
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao_Impl

/** What Room generates for AppDatabase, written out by hand (the build runs no annotation processor). */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * DAO; each DAO is created on the first call to its getter.
     */
    private val _documentDao: DocumentDao by lazy { DocumentDao_Impl(this) }
    private val _workspaceDao: WorkspaceDao by lazy { WorkspaceDao_Impl(this) }
    private val _serverDao: ServerDao by lazy { ServerDao_Impl(this) }
    private val _pathDao: PathDao by lazy { PathDao_Impl(this) }
    private val _fontDao: FontDao by lazy { FontDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Runs when the file is first created; IF NOT EXISTS makes a repeated run skip tables
            // that already exist.
            connection.execSQL(CREATE_DOCUMENTS)
            connection.execSQL(CREATE_WORKSPACES)
            connection.execSQL(CREATE_SERVERS)
            connection.execSQL(CREATE_FONTS)
            // On later opens Room reads this stored hash back to tell whether the file matches
            // this schema.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        // Drops the four data tables but leaves room_master_table in place.
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `tbl_documents`")
            connection.execSQL("DROP TABLE IF EXISTS `tbl_workspaces`")
            connection.execSQL("DROP TABLE IF EXISTS `tbl_servers`")
            connection.execSQL("DROP TABLE IF EXISTS `tbl_fonts`")
        }

        override fun onCreate(connection: SQLiteConnection) = Unit

        override fun onOpen(connection: SQLiteConnection) {
            // Starts the invalidation tracker on this connection; without it, writes to the four
            // tables would not reach observers.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) = Unit

        override fun onPostMigrate(connection: SQLiteConnection) = Unit

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val documents = TableInfo.read(connection, "tbl_documents")
            val workspaces = TableInfo.read(connection, "tbl_workspaces")
            val servers = TableInfo.read(connection, "tbl_servers")
            val fonts = TableInfo.read(connection, "tbl_fonts")
            // Only column counts are compared: documents 11, workspaces 5, servers 11, fonts 3,
            // matching the CREATE strings below. A renamed column with the same count passes; a
            // missing column fails, with a message listing the tables as found.
            return if (documents.columns.size == 11 && workspaces.columns.size == 5 && servers.columns.size == 11 && fonts.columns.size == 3) ValidationResult(true, null)
            else ValidationResult(false, "tbl_documents, tbl_workspaces, tbl_servers, tbl_fonts.\n Found:\n$documents\n$workspaces\n$servers\n$fonts")
        }
    }

    /**
     * Lists the same four tables; a table left out here would not notify observers when it
     * changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "tbl_documents", "tbl_workspaces", "tbl_servers", "tbl_fonts")

    override fun clearAllTables() {
        // false because the CREATE statements declare no foreign keys, so none need handling while
        // clearing.
        performClear(false, "tbl_documents", "tbl_workspaces", "tbl_servers", "tbl_fonts")
    }

    override fun documentDao(): DocumentDao = _documentDao

    override fun workspaceDao(): WorkspaceDao = _workspaceDao

    override fun serverDao(): ServerDao = _serverDao

    override fun pathDao(): PathDao = _pathDao

    override fun fontDao(): FontDao = _fontDao

    private companion object {
        /**
         * Written to room_master_table when the file is created; an existing file that holds a
         * different hash fails Room's check on open.
         */
        const val IDENTITY_HASH = "2d7e9a4b6c1f8e3a5b0d9c7e4f2a6b18"
        /**
         * git_repository is the only nullable column here, which is why bind writes NULL for it.
         */
        const val CREATE_DOCUMENTS = "CREATE TABLE IF NOT EXISTS `tbl_documents` (`uuid` TEXT NOT NULL, " +
            "`file_uri` TEXT NOT NULL, `filesystem_uuid` TEXT NOT NULL, `language` TEXT NOT NULL, " +
            "`modified` INTEGER NOT NULL, `position` INTEGER NOT NULL, `scroll_x` INTEGER NOT NULL, " +
            "`scroll_y` INTEGER NOT NULL, `selection_start` INTEGER NOT NULL, `selection_end` INTEGER NOT NULL, " +
            "`git_repository` TEXT, PRIMARY KEY(`uuid`))"
        const val CREATE_WORKSPACES = "CREATE TABLE IF NOT EXISTS `tbl_workspaces` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, `file_uri` TEXT NOT NULL, `filesystem_uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * password, private_key and passphrase may be NULL; every other column is required.
         */
        const val CREATE_SERVERS = "CREATE TABLE IF NOT EXISTS `tbl_servers` (`uuid` TEXT NOT NULL, `scheme` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, `address` TEXT NOT NULL, `port` INTEGER NOT NULL, `initial_dir` TEXT NOT NULL, " +
            "`auth_method` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT, `private_key` TEXT, " +
            "`passphrase` TEXT, PRIMARY KEY(`uuid`))"
        const val CREATE_FONTS = "CREATE TABLE IF NOT EXISTS `tbl_fonts` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`path` TEXT NOT NULL, PRIMARY KEY(`uuid`))"
    }
}
