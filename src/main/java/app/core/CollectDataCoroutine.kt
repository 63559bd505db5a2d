/*
 * Collects the user repository's user state into a ScreenStateCollector built for the observer.
 */
package app.core

private suspend fun collectDataCoroutine(
   observer: ScreenStateObserver,
) = observer.userRepository.userState.collect(ScreenStateCollector(observer, 0))
