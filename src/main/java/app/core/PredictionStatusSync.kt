package app.core

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.worker.scheduleWorkerToCheckPrediction
import com.telvorix.alledor.PredictionStatusWorker

class PredictionStatusSync(
    private val worker: PredictionStatusWorker,
    private val predictionId: String,
    private val userToken: String,
    private val tag: String,
    private val retryDelay: Long,
) {
    /**
     * Every path ends in success except a notification that may not be posted: a failed or
     * still-running poll reschedules itself.
     */
    suspend fun sync(): ListenableWorker.Result = worker.run {
        // currentContext refers to the inner worker's appContext within extended
        // scope
        val currentContext = applicationContext
        val lazy = lazyDelegate
        val predictionUseCase = lazy.value
        val result = predictionUseCase.getPrediction(predictionId, userToken)

        // A failed fetch is not reported to WorkManager; a new check is queued with twice the
        // delay, e.g. 30 becomes 60.
        if (result.isFailure) {
            // check again later with a doubled delay
            WorkManager.getInstance(currentContext).scheduleWorkerToCheckPrediction(
                predictionId,
                userToken,
                tag,
                retryDelay * 2,
                retryDelay * 2,
            )
            return ListenableWorker.Result.success()
        }
        val prediction = result.getOrThrow()

        // A running prediction is not stored yet; polling continues with the doubled delay.
        if (prediction.isRunning) {
            WorkManager.getInstance(currentContext).scheduleWorkerToCheckPrediction(
                predictionId,
                userToken,
                tag,
                retryDelay * 2,
                retryDelay * 2,
            )
            return ListenableWorker.Result.success()
        }
        // Reached only once the prediction has stopped running, so only its final state is stored.
        lazy.value.updatePrediction(prediction)

        // The notification tells that the image is done; without the permission nothing is posted
        // and the work fails, as NotificationWorker's does.
        if (notifier.showNotification(currentContext, tag) == NotificationResults.permissionDenied) {
            return ListenableWorker.Result.failure()
        }
        ListenableWorker.Result.success()
    }
}
