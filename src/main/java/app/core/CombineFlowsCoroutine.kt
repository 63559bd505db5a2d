/*
 * Pairs the content repository's primary state, wrapped in a DerivedFlow, with its secondary
 * state, and collects each pair through a DerivedCollector.
 */
package app.core

import kotlinx.coroutines.flow.combine

private suspend fun combineFlowsCoroutine(
   observer: ScreenStateObserver,
) {
   val repository = observer.contentRepository
   combine(
      DerivedFlow(repository.primaryState, 20),
      repository.secondaryState,
   ) { first, second ->
      first to second
   }.collect(DerivedCollector(ScreenStateCollector(observer, 2), 13))
}
