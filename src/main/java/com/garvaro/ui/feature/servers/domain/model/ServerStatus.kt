package com.garvaro.ui.feature.servers.domain.model

/** Whether a server answered when the list was last refreshed. */
sealed interface ServerStatus {
    data object Checking : ServerStatus
    data object Available : ServerStatus
    data class Unavailable(val message: String) : ServerStatus
}
