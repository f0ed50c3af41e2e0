package com.garvaro.ui.feature.explorer.ui.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The running task's progress; null once it has ended. */
class TaskViewModel(private val taskManager: TaskManager) : ViewModel() {

    val viewState: StateFlow<TaskViewState?> = taskManager.current.map { current ->
        // Statuses other than Progress give total and current of -1 and an empty itemName.
        current?.takeIf { it.status == TaskStatus.Pending || it.status is TaskStatus.Progress }?.run {
            val progress = status as? TaskStatus.Progress
            TaskViewState(task, progress?.total ?: -1, progress?.current ?: -1, progress?.itemName ?: "", canStop)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun cancel() = taskManager.cancel()
}
