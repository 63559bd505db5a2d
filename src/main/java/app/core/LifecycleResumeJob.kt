/*
 * Suspends while the feed observer collects its feed data for the owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class LifecycleResumeJob(private val store: FeedLifecycleObserver, private val owner: LifecycleOwner) {
    suspend fun run() {
        store.collectFeedData(owner)
    }
}
