package com.garvaro.ui.core.database.entity.document

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An open document: a row of tbl_documents, in the order the editor shows the tabs. */
@Entity(tableName = "tbl_documents")
data class DocumentEntity(
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "scroll_x") val scrollX: Int,
    @ColumnInfo(name = "scroll_y") val scrollY: Int,
    @ColumnInfo(name = "selection_start") val selectionStart: Int,
    @ColumnInfo(name = "selection_end") val selectionEnd: Int,
    @PrimaryKey @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "file_uri") val fileUri: String,
    @ColumnInfo(name = "filesystem_uuid") val filesystemUuid: String,
    @ColumnInfo(name = "language") val language: String,
    @ColumnInfo(name = "git_repository") val gitRepository: String?,
    @ColumnInfo(name = "modified") val modified: Boolean,
)
