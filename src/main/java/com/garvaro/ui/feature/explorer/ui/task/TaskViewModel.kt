/*
 * Turns the task manager's current task into the dialog's state. The state is kept only while the
 * task is pending or in progress and is null otherwise, starting as null. cancel goes straight to
 * the task manager.
 */
package com.garvaro.ui.feature.explorer.ui.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapper.MultiMapper
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The running task's progress; null once it has ended. */
class TaskViewModel(private val taskManager: TaskManager) : ViewModel() {

    val viewState: StateFlow<TaskViewState?> = taskManager.current.map { current ->
        current?.takeIf { it.status == TaskStatus.Pending || it.status is TaskStatus.Progress }?.let { MultiMapper(1).invoke(it) as TaskViewState }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun cancel() = taskManager.cancel()
}
