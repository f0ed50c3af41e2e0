/*
 * Declares the Room database: four entity tables, five DAO getters, and a create function that
 * opens it under a fixed file name. The concrete subclass provides the schema and DAO instances.
 */
package com.garvaro.ui.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garvaro.ui.core.database.dao.document.DocumentDao
import com.garvaro.ui.core.database.dao.font.FontDao
import com.garvaro.ui.core.database.dao.path.PathDao
import com.garvaro.ui.core.database.dao.server.ServerDao
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao
import com.garvaro.ui.core.database.entity.document.DocumentEntity
import com.garvaro.ui.core.database.entity.font.FontEntity
import com.garvaro.ui.core.database.entity.server.ServerEntity
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity

/** The app's database; Room finds the hand-written AppDatabase_Impl by name. */
@Database(entities = [DocumentEntity::class, WorkspaceEntity::class, ServerEntity::class, FontEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun documentDao(): DocumentDao
    abstract fun workspaceDao(): WorkspaceDao
    abstract fun serverDao(): ServerDao
    abstract fun pathDao(): PathDao
    abstract fun fontDao(): FontDao

    companion object {
        /**
         * Changing this name opens a different file, which starts as a new, empty database.
         */
        const val DATABASE_NAME = "app.db"

        /**
         * Each call builds a new database instance over the same file.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
