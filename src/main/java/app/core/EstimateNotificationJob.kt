/*
 * Rebuilds and posts the estimate notification every 250 ms under one fixed id, so each post
 * replaces the previous one. It stops when the scope is cancelled or when queue wait plus job time
 * has passed since startTime.
 */
package app.core

import android.app.NotificationManager
import android.content.Context
import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.domain.model.Estimate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EstimateNotificationJob(
    private val service: MessageRelayService,
    private val estimate: Estimate,
    private val startTime: Long,
) {
    // Refreshes the estimate notification until the estimated time has elapsed.
    suspend fun run(scope: CoroutineScope) {
        // The elapsed-time check runs after posting, so at least one notification is shown even if
        // the estimate has already run out.
        while (scope.isActive) {
            val notification = service.notificationHelper.buildEstimateNotification(service, estimate, startTime)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                10042,
                notification
            )
            delay(250L)
            val totalTime = estimate.queueWaitTime + estimate.jobTime
            // The times are compared with currentTimeMillis, so they are treated as milliseconds.
            // For example, 1000 + 4000 means the loop ends at the first check at least 5000 ms
            // after startTime.
            if (System.currentTimeMillis() - startTime >= totalTime) {
                break
            }
        }
    }
}
