/*
 * Analytics event carrying one string key and its string value together.
 */
package app.viewmodel

data class SetKey(val key: String, val value: String): AnalyticsEvent2()
