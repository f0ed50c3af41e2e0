/*
 * Room access to tbl_servers; load by uuid blocks its caller, while listing, adding and deleting
 * suspend.
 */
package com.garvaro.ui.core.database.dao.server

import androidx.room.Dao
import com.garvaro.ui.core.database.entity.server.ServerEntity

@Dao
interface ServerDao {
    suspend fun loadAll(): List<ServerEntity>
    fun load(uuid: String): ServerEntity
    suspend fun insert(entity: ServerEntity): Long
    suspend fun delete(uuid: String)
}
