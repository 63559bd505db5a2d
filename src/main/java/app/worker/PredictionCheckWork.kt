package app.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.telvorix.alledor.PredictionStatusWorker
import com.telvorix.alledor.domain.use_case.NotificationWorkerUseCase
import java.util.concurrent.TimeUnit

/**
 * Queues PredictionStatusWorker to check the prediction after [estimatedTime] ms and notify [text]
 * once it has finished; [delay] is the worker's wait before the next check while it still runs.
 * One check at a time: a new one replaces the queued one.
 */
fun WorkManager.scheduleWorkerToCheckPrediction(
    predictionId: String,
    userId: String,
    text: String,
    estimatedTime: Long,
    delay: Long,
) {
    val inputData = workDataOf(
        NotificationWorkerUseCase.PREDICTION_ID to predictionId,
        NotificationWorkerUseCase.USER_ID to userId,
        NotificationWorkerUseCase.NOTIFICATION_TEXT to text,
        NotificationWorkerUseCase.DELAY to delay,
    )
    // The first check waits the whole estimate. For example, 90000 runs it no sooner than 90 s
    // after it is queued.
    val request = OneTimeWorkRequest.Builder(PredictionStatusWorker::class.java)
        .setInputData(inputData)
        .setInitialDelay(estimatedTime, TimeUnit.MILLISECONDS)
        .build()
    // REPLACE cancels a check that is still queued or running under the shared name. Only the
    // latest request is checked.
    enqueueUniqueWork(NotificationWorkerUseCase.PREDICTION_CHECK_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
}
