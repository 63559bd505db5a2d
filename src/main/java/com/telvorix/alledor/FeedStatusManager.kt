/*
 * Launches observeFeed and observeAuth as two separate coroutines on the owner's lifecycleScope
 * with the Default dispatcher, off the main thread, so both are cancelled when that scope ends.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import md.r_2

class FeedStatusManager(
    val feedViewModel: FeedViewModel,
    val authViewModel: r_2
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts work; every other event is ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) { observeFeed(this@FeedStatusManager) }
            source.lifecycleScope.launch(Dispatchers.Default) { observeAuth(this@FeedStatusManager, source) }
        }
    }
}
