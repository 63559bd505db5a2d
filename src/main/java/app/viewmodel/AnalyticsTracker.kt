package app.viewmodel

/**
 * Analytics and crash reporting as the app sees it: events, reported errors, custom keys and the
 * user id. FireBaseAnalyticsUseCase sends them to Firebase, AnalyticsTrackerImpl publishes them as
 * events and NoOpAnalytics drops them.
 */
interface AnalyticsTracker {
    /**
     * Takes any AnalyticsEvent kind; each implementation sends, publishes or drops it.
     */
    fun logEvent(event: AnalyticsEvent)

    /** The key names the place the error came from. */
    fun reportError(e: Throwable, key: String)

    fun setKey(key: String, value: String)

    fun setUserId(userId: String)
}
