package app.ui.compose

/** The user's answer to the notification permission request, as onboarding hands it on. */
data object PermissionAccepted : SealedEventBase()

/**
 * Declined this time, unlike PermissionBlocked.
 */
data object PermissionDeclined : SealedEventBase()

/** Declined for good: only the system's channel settings can turn notifications on. */
data object PermissionBlocked : SealedEventBase()
