/*
 * Analytics event recording the id of a chosen style.
 */
package app.viewmodel

internal data class SelectStyle(val id: String) : AnalyticsEvent()
