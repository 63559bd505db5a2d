/*
 * Runs the subscription manager's refresh loop, suspending until it returns.
 */
package app.core

internal suspend fun SubscriptionManager.refreshCoroutine() {
    refreshLoop()
}
