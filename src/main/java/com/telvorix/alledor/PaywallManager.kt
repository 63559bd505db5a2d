/*
 * Once the lifecycle owner is created, this observer starts background work in the owner's
 * lifecycle scope. One child coroutine collects the signed-in user and asks the paywall view model
 * to observe customer info for each non-null user. Alongside it, customer info is requested for
 * the activity. When a current offering exists, the first package's product details are logged as
 * an analytics event.
 */
package com.telvorix.alledor

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import td.AuthViewModel
import td.EventLogger
import td.EventTracker
import td.PaywallViewModel

class PaywallManager(
    private val activity: Activity,
    private val paywallViewModel: PaywallViewModel,
    private val authViewModel: AuthViewModel,
    eventLogger: EventLogger
) : LifecycleEventObserver {
    private val eventLogger: EventTracker = eventLogger

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) {
                // This runs as a child coroutine so that collecting users happens alongside the
                // customer-info request below instead of holding it up, and the scope cancels
                // both.
                launch {
                    authViewModel.user.collect { user ->
                        if (user == null) return@collect
                        paywallViewModel.observeCustomerInfo()
                    }
                }
                paywallViewModel.getCustomerInfo(activity) { offerings ->
                    if (offerings.current != null) {
                        eventLogger.logEvent("paywall_product_info", Bundle().apply {
                            putString("product_id", offerings.current?.availablePackages?.firstOrNull()?.product?.id)
                            putString("product_sku", offerings.current?.availablePackages?.firstOrNull()?.product?.sku)
                            putString("product_title", offerings.current?.availablePackages?.firstOrNull()?.product?.title)
                            // Every field reads only the first available package. If that list is
                            // empty or missing, the other fields are null, but the price becomes
                            // the text "null" because toString is called on a nullable value.
                            putString("product_price", offerings.current?.availablePackages?.firstOrNull()?.product?.price.toString())
                            putString("product_currency_code", offerings.current?.availablePackages?.firstOrNull()?.product?.priceCurrencyCode)
                        })
                    }
                }
            }
        }
    }
}
