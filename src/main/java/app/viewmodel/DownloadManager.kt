package app.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the storage and notification permission status for downloads and relays the signal that
 * asks for the storage permission.
 */
class DownloadManager : ViewModel() {
    /**
     * Null until NotificationPermissionChecker has run once.
     */
    val permissionState = MutableStateFlow<GuestStatus?>(null)
    /**
     * Also null until the notification permission has been checked; downloadKey exposes it
     * read-only.
     */
    val notificationState = MutableStateFlow<GuestStatus?>(null)

    /**
     * Read-only view of the notification status.
     */
    val downloadKey: StateFlow<GuestStatus?> = notificationState.asStateFlow()

    /**
     * No replay: a signal sent while nobody collects is lost.
     */
    val events = MutableSharedFlow<Unit>()
    /**
     * An emit on events suspends until every current collector has taken the signal; with none, it
     * is dropped.
     */
    val messages: SharedFlow<Unit> = events.asSharedFlow()

    companion object {
        /**
         * Every one of these must be granted for permissionState to be Granted.
         */
        val permissions: List<String> = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
