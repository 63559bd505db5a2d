/*
 * Works out two grant states for a DownloadManager owner and writes them into the owner's
 * permissionState and notificationState. One state covers the runtime permissions in
 * DownloadManager.permissions. The other covers whether the app may post notifications. Every call
 * to check() sets both states, the permissions first.
 */
package app.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvorix.alledor.R

class NotificationPermissionChecker(
    private val owner: DownloadManager,
    private val context: Context
) {

    fun check() {
        val permissionState = owner.permissionState
        val notificationState = owner.notificationState
        owner.run {
            for (permission in DownloadManager.permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionState.value = GuestStatus.Denied
                    // return@run leaves only the permission loop, so a denied permission still
                    // lets the notification check below run.
                    return@run
                }
            }
            // Reached only when every listed permission is granted, which includes an empty list.
            permissionState.value = GuestStatus.Granted
        }

        // When the app-wide switch is off, Denied is set before any channel is looked at.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            notificationState.value = GuestStatus.Denied
            return
        }
        // Notification channels exist only from API 26, so on older devices only the app-wide
        // switch decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id is taken to be the app_name string. If no channel has that id the
            // result is null, which does not count as blocked and falls through to Granted.
            val channel = manager.getNotificationChannel(context.getString(R.string.app_name))
            // A channel set to importance NONE has been blocked by the user
            val blocked =
                channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE
            if (blocked) {
                notificationState.value = GuestStatus.Denied
                return
            }
        }
        notificationState.value = GuestStatus.Granted
    }
}
