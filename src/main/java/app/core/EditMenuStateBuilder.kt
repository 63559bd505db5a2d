/*
 * Builds the landing page state from the latest listing, a locally held prediction, subscription,
 * profile, remote config, paywalls and device info. Each button flag is worked out from those
 * inputs and placed into a single LandingPageState.
 */
package app.core

import app.ui.compose.LandingPageState
import app.ui.compose.getCallbackUrl
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.getBestViewLayout
import com.telvorix.alledor.domain.model.isPublishable

class EditMenuStateBuilder(
    private val viewModel: MainScreenObserver
) {

    fun build(
        aiEditMenuItems: List<Any>,
        latestPredictionListing: PredictionListing,
        ephemeralData: Map<String, Any?>,
        subscriptionStatus: SubscriptionStatus,
        deletedPrediction: Prediction,
        userProfile: UserProfile,
        remoteConfig: RemoteConfig,
        selnodexPaywalls: Collection<*>,
        deviceInfo: DeviceInfo
    ): LandingPageState {
        return deletedPrediction.let { localPrediction ->

            val callbackUrl = ephemeralData.getCallbackUrl()
            // The listing's prediction is used only when it has a public URL; with an empty URL
            // the local prediction is used for remixing instead.
            val mostRecentPrediction = if (latestPredictionListing.prediction.publicUrl.isNotEmpty()) {
                latestPredictionListing.prediction
            } else {
                localPrediction
            }
            // The upgrade prompt needs all three: no premium or grace period, a prediction total
            // strictly above the configured minimum, and at least one paywall. With a minimum of
            // 5, a total of 5 gives false and 6 gives true.
            val predictionAvailable = !subscriptionStatus.isPremiumOrGrace()
                    && userProfile.userStats.totalPredictions >
                    remoteConfig.minPredictionsForPremium
                    && selnodexPaywalls.isNotEmpty()
            // The URL is checked on the chosen prediction, so remix can be enabled by the local
            // prediction even when the listing has no URL.
            val displayRecreateButton = mostRecentPrediction.publicUrl.isNotEmpty()
            // AI editing needs menu items, a listing URL and an empty callback URL; any callback
            // URL turns it off.
            val editButtonEnabled = aiEditMenuItems.isNotEmpty()
                    && latestPredictionListing.prediction.publicUrl.isNotEmpty()
                    && callbackUrl.isEmpty()
            val isPublishable = latestPredictionListing.prediction.publicUrl.isPublishable()
            // Both the user id and the listing prediction id must be non-empty.
            val displayPromoteButton = userProfile.id.isNotEmpty()
                    && latestPredictionListing.prediction.id.isNotEmpty()
            LandingPageState(
                predictionListing = latestPredictionListing,
                remixPrediction = mostRecentPrediction,
                showUpgradeToPremium = predictionAvailable,
                enableRemix = displayRecreateButton,
                allowAiEdit = editButtonEnabled,
                callbackUrl = callbackUrl,
                allowPublish = isPublishable,
                userProfile = userProfile,
                editEnabled = displayPromoteButton,
                aiEditMenuItems = aiEditMenuItems,
                layout = deviceInfo.getBestViewLayout()
            )
        }
    }
}
