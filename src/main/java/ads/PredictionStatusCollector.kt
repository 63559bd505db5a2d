/*
 * Handles flow values for an AdConsentObserver according to mode. Mode 0 casts each value to
 * PredictionStatus, and any other mode casts it to PremiumState and launches collectAuthStatus in
 * the auth view model's scope.
 */
package ads

import androidx.lifecycle.viewModelScope
import app.viewmodel.AuthViewModel
import app.viewmodel.PremiumState
import com.telvorix.alledor.domain.model.PredictionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PredictionStatusCollector(
    private val owner: AdConsentObserver,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // The cast throws a ClassCastException if the value is not a PredictionStatus.
            0 -> onPredictionStatus(value as PredictionStatus)
            else -> {
                val it = value as PremiumState
                (owner.authViewModel).viewModelScope.launch { collectAuthStatus(owner.authViewModel) }
            }
        }
    }

    /**
     * Only an Error status, for a user who is neither premium nor in grace, resets the ad profile
     * with UserStatsHelper.Default. It waits for the first profileKey value before doing so.
     */
    private suspend fun onPredictionStatus(it: PredictionStatus) {
        if (it is PredictionStatus.Error
            && !owner.subscriptionStatusViewModel.subscriptionStatus.value.isPremiumOrGrace()
        ) {
            owner.adViewModel.updateProfile(
                owner.profileViewModel.profileKey.first(),
                UserStatsHelper.Default
            )
        }
    }
}
