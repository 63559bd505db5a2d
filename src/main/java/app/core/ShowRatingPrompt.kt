package app.core

/**
 * Asks the activity to show the app's own rating dialog, sent when the remote config turns the
 * in-app review off (AppEventCollector kind 7).
 */
data object ShowRatingPrompt : AppAction()
