package com.garvaro.ui.core.database.entity.font

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An imported font: a row of tbl_fonts; [path] is its copy in the app's storage. */
@Entity(tableName = "tbl_fonts")
data class FontEntity(
    @PrimaryKey @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "path") val path: String,
)
