/*
 * Builds the screen's NsfwViewState from two sets of inputs: the ad switch, subscription status
 * and user fixed at construction, and the interstitial state, device info and listing passed to
 * each map call.
 */
package app.core

import app.ui.compose.NsfwViewState
import app.viewmodel.InterstitialAdState
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.getBestViewLayout

////////////////////////////////////////////////
// Combines the interstitial ad state, the
// device info and the latest prediction
// listing into a single NsfwViewState.
////////////////////////////////////////////////

class ScreenStateMapper(
    private val viewModel: MainScreenObserver,
    private val adsEnabled: Boolean,
    private val subscriptionStatus: SubscriptionStatus,
    private val currentUser: User,
) {
    /**
     * showAd needs all four checks to pass. With an interstitial ready and ads enabled, a premium
     * or grace subscription still yields false, and so does a SmallSize screen. isUnlocked copies
     * adsEnabled alone.
     */
    fun map(
        interstitialAdState: InterstitialAdState,
        deviceInfo: DeviceInfo,
        latestPredictionListing: PredictionListing,
    ) = NsfwViewState(
        prediction = latestPredictionListing.prediction,
        showAd = interstitialAdState != InterstitialAdState.None &&
                !subscriptionStatus.isPremiumOrGrace() &&
                adsEnabled &&
                deviceInfo.screenSize != SmallSize.instance,
        isUnlocked = adsEnabled,
        userId = currentUser.id,
        slot = deviceInfo.getBestViewLayout(),
    )
}
