/*
 * Starts subscription-status collection for a lifecycle owner: on ON_CREATE it launches
 * collectSubscriptionStatus in the owner's lifecycleScope on Dispatchers.Default.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selnodex.models.SelnodexProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.AuthViewModel
import viewmodel.PaywallViewModel

class SubscriptionStatusManager(
    private val authViewModel: AuthViewModel,
    private val paywallViewModel: PaywallViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) {
                source.collectSubscriptionStatus()
            }
        }
    }

    object ActiveProductIds {
        /**
         * Keeps only subscriptions whose isActive is true and returns their vendorProductId values
         * as an ArrayList. The destructuring ignores each entry's key, and an empty map gives an
         * empty list.
         */
        fun SelnodexProfile.activeProductIds() = subscriptions
            .filter { (_, subscription) -> subscription.isActive }
            .map { (_, subscription) -> subscription.vendorProductId }
            .let { ArrayList(it) }
    }
}
