/*
 * Schedules and cancels background work through WorkManager: a delayed one-shot notification job
 * and a prediction-check job. WorkManager is looked up lazily on first use. A failed lookup is
 * cached as null and not retried, so from then on every method does nothing. Each notification
 * request replaces any pending one under the same unique name, so only the latest text and delay
 * apply.
 */
package com.telvorix.alledor.domain.use_case

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data


import android.content.Context

import app.core.NotificationBuilder
import app.viewmodel.AnalyticsTracker
import app.worker.scheduleWorkerToCheckPrediction

import com.telvorix.alledor.NotificationWorker

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class NotificationWorkerUseCase(
    context: Context,
    eventLogger: AnalyticsTracker,
) {
    // Work manager lookup can fail; the error is reported and scheduling is skipped.
    private val workManagerDelegate = lazy {
        try {
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            eventLogger.reportError(e, "GetWorkManager")
            null
        }
    }

    private val notificationGenerator = NotificationBuilder

    private val workManager: WorkManager?
        get() = workManagerDelegate.value

    /**
     * Cancels both unique jobs, then clears shown notifications, which happens only when
     * WorkManager was obtained.
     */
    fun cancelWork(context: Context) {
        with(workManager) {
            this?.cancelUniqueWork(WORK_NAME)
            this?.cancelUniqueWork(PREDICTION_CHECK_WORK_NAME)
            if (this != null) notificationGenerator.cancelAll(context)
        }
    }

    fun scheduleNotification(text: String, delay: Long) {
        with(workManager) {
            if (this != null) {
                val values = LinkedHashMap<String, Any?>()
                values[NOTIFICATION_TEXT] = text
                val inputData = Data.Builder().putAll(values).build()
                inputData.toByteArray()
                val requestBuilder = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                requestBuilder.setInputData(inputData)
                // The delay is read as milliseconds and counts from the time the request is
                // enqueued.
                requestBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS)
                enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, requestBuilder.build())
            }
        }
    }

    fun scheduleWorkerToCheckPrediction(
        userId: String,
        predictionId: String,
        text: String,
        estimatedTime: Long,
        delay: Long
    ) {
        with(workManager) {
            this?.apply {
                // Calls the app.worker extension on WorkManager rather than this method, and
                // passes predictionId before userId.
                this.scheduleWorkerToCheckPrediction(
                    predictionId,
                    userId,
                    text,
                    estimatedTime,
                    delay
                )
            }
        }
    }

    /**
     * Changing a work name means cancelWork can no longer reach work that was enqueued under the
     * old name.
     */
    companion object {
        private const val WORK_NAME = "NotificationWorker"
        const val USER_ID = "user_id"
        const val PREDICTION_ID = "prediction_id"
        const val NOTIFICATION_TEXT = "notification_title"
        const val PREDICTION_CHECK_WORK_NAME = "PredictionCheckWorker"
        const val DELAY = "delay"
    }
}
