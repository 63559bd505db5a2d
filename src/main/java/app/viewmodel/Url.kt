package app.viewmodel

/**
 * Carries a URL string as an AlleDorEvent for event consumers.
 */
data class Url(val url: String): AlleDorEvent()
