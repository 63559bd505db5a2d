/*
 * Builds the app's notifications on the channel named by a string resource, each opening the app's
 * launch intent through an immutable PendingIntent. buildProgressNotification turns an Estimate
 * and a start time into an ongoing low-priority progress bar with remaining-time text.
 * showNotification checks the notification permission and then posts a one-off alert under a fixed
 * id. cancelAll removes everything the app has posted.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvorix.alledor.MessageRelayService
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Estimate
import kotlin.math.max

@Suppress("DEPRECATION")
object NotificationBuilder {
    /**
     * Pass a null estimate to show the queued state. creationTime must be in epoch milliseconds,
     * because it is subtracted from System.currentTimeMillis().
     */
    fun buildProgressNotification(
        context: MessageRelayService,
        estimate: Estimate?,
        creationTime: Long,
    ): Notification {
        // The builder is set up once and then finished by one of the two branches below.
        // setOnlyAlertOnce keeps repeated rebuilds under the same id from alerting again, and
        // setOngoing keeps the user from swiping the notification away.
        val builder =
            NotificationCompat
                .Builder(context, context.getString(R.string.local_notification_channel))
                .setSmallIcon(R.drawable.ic_notification_large)
                .setContentTitle(context.getString(R.string.editor_label))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        context.packageManager.getLaunchIntentForPackage(context.packageName),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )
        if (estimate != null) {
            // A negative sum is clamped to zero, and a zero total sends the notification straight
            // to 100 percent and the finishing text.
            val totalTime = maxOf(0L, estimate.queueWaitTime + estimate.jobTime)
            val timePassed = System.currentTimeMillis() - creationTime
            val remainingTime =
                if (totalTime > 0) {
                    // Remaining time stays at zero once the elapsed time passes the estimate.
                    max(0L, totalTime - timePassed)
                } else {
                    0L
                }
            // Example: a queue wait of 20000 ms plus a job time of 100000 ms gives 120000. After
            // 30000 ms, 90000 ms remain and the result is 30000 / 120000 * 100 = 25.
            val percentComplete =
                if (totalTime > 0) {
                    if (remainingTime > 0) {
                        ((totalTime - remainingTime).toFloat() / totalTime.toFloat() * 100).toInt()
                    } else {
                        100
                    }
                } else {
                    100
                }
            // Remaining time is converted to whole seconds, truncated, so 90000 ms gives 90.
            val time = maxOf(0L, remainingTime / 1000)
            // 90 seconds formats as "1m 30s" and 3725 as "1h 2m"; seconds are dropped once hours
            // appear.
            fun calculateTimeString(): String =
                when {
                    time < 60 -> "${time}s"
                    time < 3600L -> "${(time / 60)}m ${(time % 60)}s"
                    else -> "${(time / 3600L)}h ${(time % 3600L / 60)}m"
                }
            val text =
                if (percentComplete < 100) {
                    context.getString(
                        R.string.generating_android,
                    ) + " - " + calculateTimeString() + " remaining"
                } else {
                    context.getString(R.string.finishing)
                }

            builder.setContentText(text)
            builder.setProgress(100, percentComplete.coerceIn(0, 100), false)
        } else {
            // With no estimate, the bar is drawn full rather than indeterminate, next to the
            // waiting-in-queue text.
            builder.setProgress(100, 100, false)
            builder.setContentText(context.getString(R.string.waiting_in_queue))
        }
        return builder.build()
    }

    /**
     * Uses id as the body text. Returns permissionDenied without posting anything when
     * POST_NOTIFICATIONS is not granted; otherwise it posts and returns posted.
     */
    fun showNotification(context: Context, id: String): NotificationResults {
        val permission =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return NotificationResults.permissionDenied
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val color = Color.parseColor("#533FF0")
        val notification =
            NotificationCompat.Builder(context, context.getString(R.string.local_notification_channel))
                .setSmallIcon(R.drawable.ic_notification_large)
                .setContentTitle(context.getText(R.string.editor_label))
                .setContentText(id)
                .setColor(color)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        // The id is fixed and the tag is null, so each call replaces the notification this method
        // posted before if it is still shown.
        val FCMNOTIFID = 215231
        val notificationManager = NotificationManagerCompat.from(context.applicationContext)
        notificationManager.notify(null, FCMNOTIFID, notification)
        return NotificationResults.posted
    }

    /** Clears every notification the app has posted. */
    fun cancelAll(context: Context) = NotificationManagerCompat.from(context.applicationContext).cancelAll()
}
