/*
 * Runs as a coroutine WorkManager job that reads a prediction id, a user id, a title and a delay
 * from its input data. It passes them to PredictionStatusSync, and the result of sync() becomes
 * the work result. The sync runs on AppCoroutineDefaults.dispatcher.
 */
package com.telvorix.alledor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.AppCoroutineDefaults
import core.AppDelegate
import app.core.NotificationBuilder
import app.core.PredictionStatusSync
import kotlinx.coroutines.withContext

class PredictionStatusWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    internal val lazyDelegate = lazy {
        AppDelegate(context)
    }
    internal val notifier: NotificationBuilder = NotificationBuilder

    override suspend fun doWork(): Result {
        // If either id is missing, the job ends as success, so WorkManager does not retry it.
        val predictionId = inputData.getString("prediction_id") ?: return Result.success()
        val userId = inputData.getString("user_id") ?: return Result.success()
        // If the title is missing, a fixed message is used. If the delay is missing, it is 2000
        // ms, which is passed on as retryDelay.
        val title = inputData.getString("notification_title") ?: "Your image is complete!"
        val delayMs = inputData.getLong("delay", 2000L)

        return withContext(AppCoroutineDefaults.dispatcher) {
            PredictionStatusSync(
                worker = this@PredictionStatusWorker,
                predictionId = predictionId,
                userToken = userId,
                tag = title,
                retryDelay = delayMs,
            ).sync()
        }
    }
}
