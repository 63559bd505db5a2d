package app.core

/**
 * Outcome of NotificationBuilder.showNotification: whether the notification was posted or held
 * back because the notification permission is not granted.
 */
enum class NotificationResults {
    /**
     * Lowercase names: renaming one changes what name() and valueOf() use.
     */
    permissionDenied,
    posted,
}
