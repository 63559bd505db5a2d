package app.viewmodel

/**
 * A call made on the activity's tracker (Log, Error, SetKey, SetUserId), published on
 * AnalyticsTrackerImpl.events so that the app's real tracker can replay it.
 */
sealed class AnalyticsEvent2
