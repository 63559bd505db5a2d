package app.viewmodel

/**
 * Which paywall to show and whether the user opened it. An empty paywallId means no paywall is
 * requested; a paywall the user did not open may be followed by a close ad.
 */
data class PaywallState(
    val paywallId: String = "",
    val userTriggered: Boolean = false
)
