/*
 * Starts one async job per item in the given scope, then awaits all of them, so results keep the
 * iterable's order.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun <T, R> mapAsyncCoroutine(
   scope: CoroutineScope,
   iterable: Iterable<T>,
   block: suspend (T) -> R,
): List<R> {
   val deferreds = iterable.map { item ->
      scope.async {
         block(item)
      }
   }
   return deferreds.awaitAll()
}
