package com.garvaro.ui.feature.explorer.domain.model

/** A file operation of the explorer that runs in TaskService; [canStop] tells whether it can be cancelled. */
data class Task(
    val id: String,
    val task: TaskType,
    val status: TaskStatus,
    val canStop: Boolean,
)
