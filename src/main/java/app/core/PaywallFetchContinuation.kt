/*
 * Calls retryLoadPaywalls with null and returns the Job it yields, if any.
 */
package app.core

suspend fun PaywallObserver.resumeRetry(): kotlinx.coroutines.Job? = retryLoadPaywalls(null)
