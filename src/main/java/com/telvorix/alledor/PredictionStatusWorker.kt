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

    /**
     * Lazy, so AppDelegate is built only if PredictionStatusSync reads it.
     */
    private val lazyDelegate = lazy {
        AppDelegate(context)
    }
    private val notifier: NotificationBuilder = NotificationBuilder()

    override suspend fun doWork(): Result {
        // A missing prediction or user id returns success instead of failure, so WorkManager does
        // not retry unusable input.
        val predictionId = inputData.getString("prediction_id") ?: return Result.success()
        val userId = inputData.getString("user_id") ?: return Result.success()
        val title = inputData.getString("notification_title") ?: "Your image is complete!"
        // Falls back to 2000 ms when "delay" is not in the input data.
        val delayMs = inputData.getLong("delay", 2000L)

        // The same dispatcher also goes into PredictionStatusSync, so work it launches stays on
        // that dispatcher.
        return withContext(AppCoroutineDefaults.dispatcher) {
            PredictionStatusSync(
                context = context,
                userId = userId,
                predictionId = predictionId,
                baseTitle = title,
                delayMs = delayMs,
                lazyDelegate = lazyDelegate,
                notifier = notifier,
                dispatcher = AppCoroutineDefaults.dispatcher,
            ).run()
        }
    }
}
