/*
 * Records a throwable together with a string key as one AnalyticsEvent2 case.
 */
package app.viewmodel

data class Error(val throwable: Throwable, val key: String): AnalyticsEvent2()
