package com.garvaro.ui.feature.explorer.ui.task

import android.content.Context
import android.content.Intent
import com.garvaro.ui.feature.explorer.domain.model.Task
import com.garvaro.ui.feature.explorer.domain.model.TaskStatus
import com.garvaro.ui.feature.explorer.domain.model.TaskType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/** The explorer's file tasks: they wait here until TaskService runs them, one at a time. */
class TaskManager(private val context: Context) {

    private val pending = ArrayDeque<Pair<Task, suspend ((TaskStatus.Progress) -> Unit) -> Unit>>()
    private var job: Job? = null
    /** Whether the user cancelled the running task: one that fails ends as an error. */
    @Volatile
    private var cancelled = false

    private val _current = MutableStateFlow<Task?>(null)
    /** The task that runs or ran last, with its status. */
    val current: StateFlow<Task?> = _current.asStateFlow()

    /** Queues [work], which reports its progress, and starts TaskService to run it. */
    fun execute(type: TaskType, canStop: Boolean, work: suspend ((TaskStatus.Progress) -> Unit) -> Unit): Task {
        val task = Task(UUID.randomUUID().toString(), type, TaskStatus.Pending, canStop)
        synchronized(pending) { pending.addLast(task to work) }
        _current.value = task
        context.startForegroundService(Intent(context, TaskService::class.java))
        return task
    }

    /** Runs the queued tasks until none waits; TaskService calls it. */
    suspend fun runPending() {
        while (true) {
            val (task, work) = synchronized(pending) { pending.removeFirstOrNull() } ?: return
            _current.value = task
            cancelled = false
            val status = try {
                coroutineScope {
                    val running = launch { work { progress -> _current.value = task.copy(status = progress) } }
                    job = running
                    running.join()
                    if (running.isCancelled) TaskStatus.Cancelled else TaskStatus.Done
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A cancelled zip4j task ends with its own exception.
                if (cancelled) TaskStatus.Cancelled else TaskStatus.Error(e.message ?: e.toString())
            }
            _current.value = task.copy(status = status)
        }
    }

    fun cancel() {
        cancelled = true
        job?.cancel()
    }
}
