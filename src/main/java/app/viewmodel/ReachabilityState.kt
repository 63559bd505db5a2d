package app.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.compose.PaywallHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The paywall view model that the paywall observer fills. */
typealias PaywallViewModel = ReachabilityState

/**
 * Holds the Selnodex paywalls that the app state reads as selnodexPaywalls.
 */
class ReachabilityState : ViewModel() {
    /**
     * Starts empty, so no paywall is offered before any is loaded.
     */
    private val _paywalls = MutableStateFlow<List<PaywallHolder>>(emptyList())
    /**
     * Read-only view; only setPaywallHolders can change it.
     */
    val reachabilityKey: StateFlow<List<PaywallHolder>> = _paywalls.asStateFlow()

    /** The placement ids whose paywalls are loaded. */
    val paywallIds = MutableStateFlow<List<String>>(emptyList())

    /** True once Selnodex is activated. */
    val initialized = MutableStateFlow(false)

    fun setPayWallIds(ids: List<String>) {
        // Replaces the whole list rather than merging with earlier ids.
        paywallIds.value = ids
    }

    fun setPaywallHolders(holders: List<*>) {
        // Entries that are not PaywallHolder, nulls included, are dropped silently. An empty list,
        // or one with no holders, clears the paywalls.
        _paywalls.value = holders.filterIsInstance<PaywallHolder>()
    }
}
