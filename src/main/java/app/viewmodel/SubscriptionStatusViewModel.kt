package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.SubscriptionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the user's subscription status; starts as neither premium nor in grace.
 */
class SubscriptionStatusViewModel : ViewModel() {
    /**
     * Only this class writes the status; every public flow below is the same read-only view of
     * this one flow.
     */
    private val _subscriptionStatus = MutableStateFlow(SubscriptionStatus())
    val subscriptionStatus: StateFlow<SubscriptionStatus> = _subscriptionStatus.asStateFlow()

    /**
     * Further read-only views of the same state, under the names their collectors use.
     */
    val subscriptionState: StateFlow<SubscriptionStatus> = subscriptionStatus
    val status: StateFlow<SubscriptionStatus> = subscriptionStatus
    val subscriptionKey: StateFlow<SubscriptionStatus> = subscriptionStatus

    /**
     * Replaces the whole status. A StateFlow ignores a value equal to the current one, so setting
     * the same status again wakes no collector.
     */
    fun setSubscriptionStatus(status: SubscriptionStatus) {
        _subscriptionStatus.value = status
    }
}
