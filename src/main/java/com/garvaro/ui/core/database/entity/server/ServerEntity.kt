package com.garvaro.ui.core.database.entity.server

/** A row of tbl_servers; its table joins with the cloud issue. */
data class ServerEntity(
    val uuid: String,
    val scheme: String,
    val name: String,
    val address: String,
    val port: Int,
    val initialDir: String,
    val authMethod: Int,
    val username: String,
    val password: String?,
    val privateKey: String?,
    val passphrase: String?,
)
