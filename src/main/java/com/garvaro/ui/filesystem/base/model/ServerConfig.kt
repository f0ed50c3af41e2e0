package com.garvaro.ui.filesystem.base.model

/** A server of the cloud feature; [password] and [passphrase] are null when they are asked for each session. */
data class ServerConfig(
    val id: String,
    val scheme: String,
    val name: String,
    val address: String,
    val port: Int,
    val initialDir: String,
    val authMethod: AuthMethod,
    val username: String,
    val password: String?,
    val privateKey: String?,
    val passphrase: String?,
) {
    companion object {
        const val FTP = "ftp"
        const val SFTP = "sftp"
    }
}
