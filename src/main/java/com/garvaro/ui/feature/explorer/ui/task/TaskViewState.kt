/*
 * Progress for the task dialog; a negative total hides the count, and canStop decides whether a
 * cancel label is passed.
 */
package com.garvaro.ui.feature.explorer.ui.task

import com.garvaro.ui.feature.explorer.domain.model.TaskType

data class TaskViewState(
    val task: TaskType,
    val total: Int,
    val current: Int,
    val itemName: String,
    val canStop: Boolean,
)
