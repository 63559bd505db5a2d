/*
 * Hands repeatOnLifecycleCoroutine to the view model's collectManager under the feed manager tag.
 */
package app.core

import androidx.lifecycle.Lifecycle

private suspend fun repeatOnLifecycleLauncher(
   host: FeedManagerHost,
   lifecycle: Lifecycle,
) {
   val feedInfo = host.serviceManagerViewModel
   feedInfo.collectManager(FeedManagerTag.FEED_MANAGER) {
      repeatOnLifecycleCoroutine(host, lifecycle)
   }
}
