/*
 * Wraps an AnalyticsEvent so it can travel as an AnalyticsEvent2 case.
 */
package app.viewmodel

data class Log(val event: AnalyticsEvent): AnalyticsEvent2()
