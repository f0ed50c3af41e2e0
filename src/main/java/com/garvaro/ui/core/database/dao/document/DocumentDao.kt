/*
 * Lists the suspend queries on the documents table, so each must be called from a coroutine;
 * DocumentDao_Impl supplies their bodies.
 */
package com.garvaro.ui.core.database.dao.document

import androidx.room.Dao
import com.garvaro.ui.core.database.entity.document.DocumentEntity

@Dao
interface DocumentDao {
    suspend fun loadAll(): List<DocumentEntity>
    suspend fun load(fileUri: String): DocumentEntity?
    suspend fun insert(entity: DocumentEntity): Long
    suspend fun setModified(uuid: String)
    suspend fun updateLanguage(uuid: String, language: String)
    suspend fun delete(uuid: String)
    suspend fun deleteOthers(uuid: String)
    suspend fun deleteAll()
}
