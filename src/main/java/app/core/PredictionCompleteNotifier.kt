/*
 * Handles prediction status updates: on COMPLETE it cancels and clears the service's prediction
 * job and posts a rebuilt notification, and other statuses do nothing.
 */
package app.core

import android.app.NotificationManager
import android.content.Context
import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.model.PredictionState
import kotlinx.coroutines.flow.FlowCollector

class PredictionCompleteNotifier(
    private val service: MessageRelayService,
) : FlowCollector<PredictionUpdate.Status> {
    override suspend fun emit(value: PredictionUpdate.Status) {
        if (value.status == PredictionState.COMPLETE) {
            // Stop the running job and replace the notification
            service.predictionJob?.cancel(null)
            // With the field null, a repeated COMPLETE skips the cancel call.
            service.predictionJob = null

            val notification = service.notificationBuilder.build(service, null, 0L)
            val notificationManager = service.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Posting under the same id 10042 replaces any notification already shown with that
            // id.
            notificationManager.notify(10042, notification)
        }
    }
}
