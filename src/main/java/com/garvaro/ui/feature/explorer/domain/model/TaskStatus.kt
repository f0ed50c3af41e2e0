/*
 * The lifecycle state of a task: Progress carries the counts and the current item name, and Error
 * carries a message.
 */
package com.garvaro.ui.feature.explorer.domain.model

sealed class TaskStatus {
    data object Pending : TaskStatus()
    data class Progress(val total: Int, val current: Int, val itemName: String) : TaskStatus()
    data object Done : TaskStatus()
    data object Cancelled : TaskStatus()
    data class Error(val message: String) : TaskStatus()
}
