/*
 * Runs as a synchronous WorkManager job that shows one notification through the
 * NotificationBuilder object, using the "notification_title" input as the title, and turns the
 * result into a work result.
 */
package com.telvorix.alledor

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.NotificationBuilder
import app.core.NotificationResults

class NotificationWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    private val notifier: NotificationBuilder = NotificationBuilder

    override fun doWork(): Result {
        // If the title input is missing, the empty string is used, so the job still runs.
        val title = inputData.getString("notification_title").orEmpty()
        // A permissionDenied result counts as failure; any other value counts as success.
        val failed = notifier.showNotification(context, title) == NotificationResults.permissionDenied
        return if (failed) Result.failure() else Result.success()
    }
}
