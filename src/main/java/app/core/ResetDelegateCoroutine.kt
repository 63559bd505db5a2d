/*
 * Suspends on the main screen observer's collectDeviceFlow call.
 */
package app.core

private suspend fun resetDelegateCoroutine(
   paywallObserver: MainScreenObserver,
) {
   paywallObserver.collectDeviceFlow()
}
