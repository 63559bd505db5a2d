/*
 * Event holding the user id that setUserId publishes to the tracker.
 */
package app.viewmodel

data class SetUserId(val userId: String) : AnalyticsEvent2()
