package app.core

/**
 * Answer to a notification permission request. A denial is always final here: the app then
 * points the user at the system's channel settings instead of asking again.
 */
enum class NotificationPermissionStatus {
    GRANTED,
    /**
     * There is no plain declined value, so every refusal maps here.
     */
    PERMANENTLY_DECLINED,
}
