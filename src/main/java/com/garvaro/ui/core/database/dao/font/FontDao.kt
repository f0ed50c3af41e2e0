/*
 * Room access to tbl_fonts: load every imported font, add one, and delete one by uuid.
 */
package com.garvaro.ui.core.database.dao.font

import androidx.room.Dao
import com.garvaro.ui.core.database.entity.font.FontEntity

@Dao
interface FontDao {
    suspend fun loadAll(): List<FontEntity>
    suspend fun insert(entity: FontEntity): Long
    suspend fun delete(uuid: String)
}
