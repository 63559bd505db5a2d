/*
 * Suspends while the subscription manager observes authentication state.
 */
package app.core

suspend fun SubscriptionManager.refreshPaywall() {
    observeAuthState()
}
