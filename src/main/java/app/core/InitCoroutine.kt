/*
 * Suspends until the observer has prefetched the device data.
 */
package app.core

suspend fun initCoroutine(observer: OnboardingObserver) {
    observer.prefetchDeviceData()
}
