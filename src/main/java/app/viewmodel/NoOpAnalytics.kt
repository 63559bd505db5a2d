/*
 * Every tracker call returns at once without effect, so it can be passed wherever an
 * AnalyticsTracker is required.
 */
package app.viewmodel

/**
 * No-op implementation of [AnalyticsTracker].
 */
object NoOpAnalytics: AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {}

    override fun reportError(e: Throwable, key: String) {}

    override fun setKey(key: String, value: String) {}

    override fun setUserId(userId: String) {}
}
