/*
 * Suspends in the owner's observeCachedProfile for as long as that call runs.
 */
package app.core

class BackgroundStarter(private val owner: SubscriptionManager) {
    suspend fun start() { owner.observeCachedProfile() }
}
