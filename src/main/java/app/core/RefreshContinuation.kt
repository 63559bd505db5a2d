/*
 * Runs the observer's blocked-user collection, returning only when collectBlockedUsers itself
 * returns.
 */
package app.core

internal suspend fun refreshContinuation(observer: BlockedUsersObserver) {
    observer.collectBlockedUsers()
}
