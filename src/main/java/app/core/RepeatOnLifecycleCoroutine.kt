/*
 * Registers the feed manager tag, then runs collectFeed each time the lifecycle reaches CREATED
 * and cancels it when the lifecycle drops below that state.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnLifecycleCoroutine(
   host: FeedManagerHost,
   lifecycle: Lifecycle,
) {
   host.serviceManagerViewModel.setManager(FeedManagerTag.FEED_MANAGER)

   lifecycle.repeatOnLifecycle(
      Lifecycle.State.CREATED
   ) {
      host.collectFeed(lifecycle)
   }
}
