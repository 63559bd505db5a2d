/*
 * Schedules one notification whose delay comes from the first remote config value and whose text
 * is the bundled notification message. first() suspends until the config flow emits, so scheduling
 * waits for a config.
 */
package app.core

import com.telvorix.alledor.R
import kotlinx.coroutines.flow.first

/**
 * Queue up a notification
 */
class NotificationScheduler(
    private val viewModel: NotificationObserver
) {
    suspend fun run() {
        val delay = viewModel.remoteConfigViewModel
            .configFlow.first().notificationDelay
        val message = viewModel.context.getString(R.string.notification_message)
        viewModel.workerUseCaseLazy.value.scheduleNotification(text = message, delay = delay)
    }
}
