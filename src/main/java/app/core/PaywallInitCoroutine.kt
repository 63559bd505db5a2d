/*
 * Suspends while the subscription manager observes device state.
 */
package app.core

suspend fun SubscriptionManager.initPaywall() {
    observeDeviceState()
}
