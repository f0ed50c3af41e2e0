package com.garvaro.ui.core.database.entity.server

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A server of the cloud feature: a row of tbl_servers. */
@Entity(tableName = "tbl_servers")
data class ServerEntity(
    @PrimaryKey @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "scheme") val scheme: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "address") val address: String,
    @ColumnInfo(name = "port") val port: Int,
    @ColumnInfo(name = "initial_dir") val initialDir: String,
    @ColumnInfo(name = "auth_method") val authMethod: Int,
    @ColumnInfo(name = "username") val username: String,
    @ColumnInfo(name = "password") val password: String?,
    @ColumnInfo(name = "private_key") val privateKey: String?,
    @ColumnInfo(name = "passphrase") val passphrase: String?,
)
