/*
 * An AnalyticsEvent data class holding one ManagerKey, so instances compare by that key.
 */
package app.viewmodel

import app.core.ManagerKey

data class CompletedManager(val completedManager: ManagerKey) : AnalyticsEvent()
