package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telvorix.alledor.MainActivity

/**
 * Must be constructed before the activity is started, since the launcher is registered on
 * construction.
 */
class NotificationPermissionRequester(
    private val activity: MainActivity,
) {

    /**
     * Starts as a no-op, so a result arriving before any request is dropped.
     */
    internal var resultCallback: (NotificationPermissionStatus) -> Unit = {}

    /**
     * Any denial from the system dialog is reported as permanently declined; no separate
     * soft-decline state exists here.
     */
    internal val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
            resultCallback(
                if (isGranted) {
                    NotificationPermissionStatus.GRANTED
                } else {
                    NotificationPermissionStatus.PERMANENTLY_DECLINED
                }
            )
    }

    /**
     * Check if permission already exists or should fire the request.
     * @param callback - A lambda that receives the resulting [NotificationPermissionStatus]
     */
    fun requestNotificationPermission(
        callback: (NotificationPermissionStatus) -> Unit
    ) {
        // Stored before any check so the launcher result reaches this caller; a later request
        // replaces it.
        resultCallback = callback

        // Version 33 (Tiramisu) requires runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // User already approved it before
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                callback(NotificationPermissionStatus.GRANTED)
                return
            }

            // True after an earlier denial that was not final.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )

            // With a rationale pending, the caller is told it was declined and no system dialog is
            // shown.
            if (shouldShowRationale) {
                callback(NotificationPermissionStatus.PERMANENTLY_DECLINED)
                return
            }

            // Ask the user for the permission
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Below version 33 no runtime permission is needed
            callback(NotificationPermissionStatus.GRANTED)
        }
    }
}
