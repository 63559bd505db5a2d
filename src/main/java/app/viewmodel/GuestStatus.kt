package app.viewmodel

/**
 * Result of a permission check; NotificationPermissionChecker writes one of the two values.
 */
sealed interface GuestStatus {
    /**
     * Granted only when every requested permission is granted; otherwise Denied.
     */
    data object Granted : GuestStatus

    data object Denied : GuestStatus
}
