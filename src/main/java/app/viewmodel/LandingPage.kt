/*
 * An analytics event carrying one action string, compared by value.
 */
package app.viewmodel

data class LandingPage(val action: String) : AnalyticsEvent()
