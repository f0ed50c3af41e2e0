/*
 * A started service that, on each start command, posts a low-importance notification and hands it
 * to RenderNodeUtils.startForegroundWithNotification. It then launches the task manager's
 * runPending on a background scope and stops itself for that start once the call returns.
 * Destroying the service cancels the scope and, with it, any run still going.
 */
package com.garvaro.ui.feature.explorer.ui.task

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.platform.RenderNodeUtils
import com.garvaro.ui.R
import com.garvaro.ui.application.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Runs the explorer's file tasks in the foreground, with a notification, until none waits. */
class TaskService : Service() {

    /**
     * With a SupervisorJob, a failing child does not cancel the scope or the runs launched by
     * other start commands.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notifications = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every start; creating a channel that already exists with the same values changes
        // nothing.
        notifications.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.task_channel_name), NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(getString(R.string.task_notification_title))
            .build()
        RenderNodeUtils.startForegroundWithNotification(this, notification)
        scope.launch {
            (application as App).appComponent.taskManager().runPending()
            // stopSelf with this startId stops the service only if no later start has arrived, so
            // a newer run keeps it alive.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "tasks"
    }
}
