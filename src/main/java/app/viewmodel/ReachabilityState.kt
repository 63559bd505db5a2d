package app.viewmodel

import androidx.lifecycle.ViewModel
import com.selnodex.models.SelnodexPaywall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the Selnodex paywalls that the app state reads as selnodexPaywalls.
 */
class ReachabilityState : ViewModel() {
    /**
     * Starts empty, so no paywall is offered before any is loaded.
     */
    private val _paywalls = MutableStateFlow<List<SelnodexPaywall>>(emptyList())
    val reachabilityKey: StateFlow<List<SelnodexPaywall>> = _paywalls.asStateFlow()
}
