package app.core

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.widget.updateWidget
import app.worker.scheduleWorkerToCheckPrediction
import com.telvorix.alledor.PredictionStatusWorker
import com.telvorix.alledor.domain.model.PredictionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import refresh.WidgetRefresher

class PredictionStatusSync(
    private val worker: PredictionStatusWorker,
    private val predictionId: String,
    private val userToken: String,
    private val tag: String,
    private val retryDelay: Long,
) {
    /**
     * Every path ends in success except a failed or still-running poll, which reschedules itself,
     * and a notification that the permission holds back, which returns retry.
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

        // The widget's image is stored only when the prediction is complete and has a non-empty public URL.
        if (prediction.status == PredictionState.COMPLETE && prediction.publicUrl.isNotEmpty()) {
            currentContext.updateWidget(prediction)
            WidgetRefresher.refresh(currentContext)
        }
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

        // A notification that the permission holds back asks WorkManager to run this worker again.
        if (notifier.showNotification(currentContext, tag) == NotificationResults.permissionDenied) {
            return ListenableWorker.Result.retry()
        }
        ListenableWorker.Result.success()
    }
}
