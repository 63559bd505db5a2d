/*
 * Renders one feed entry. When its prediction has both a public URL and an id, it builds the full
 * listing from slot lambdas for image, follow, badges, profile and actions. Otherwise it draws
 * only a square clickable image. FeedItemContent keeps three saveable flags. The image and follow
 * sections get the state holders themselves, while the listing gets only their current values, so
 * a section that changes a flag causes the listing to recompose. PredictionListingContent forwards
 * everything to PredictionComposables.PredictionContent.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun FeedItemContent(
    feedItem: FeedItem,
    profile: UserProfile?,
    onPredictionAction: PredictionActionLambda,
    onAppAction: AppActionLambda,
    badges: Badges,
    onBadgeClick: BadgeClickLambda,
    onProfileClick: ProfileClickLambda,
    onFollowRequest: FollowRequestLambda,
    onClickNSFW: NSFWClickLambda,
    uiState: PredictionUiState?,
) {
    val predictionListing = feedItem.predictionListing

    val prediction: Prediction = predictionListing.prediction

    // Both fields must be non-empty. If either is empty, the listing slots are skipped and the
    // saveable flags below are never created for this item.
    if (prediction.publicUrl.isNotEmpty() && prediction.id.isNotEmpty()) {
        // Each flag starts false and survives recomposition and configuration changes through
        // rememberSaveable. imageState is handed only to the image section.
        val imageState = rememberSaveable { mutableStateOf(false) }

        val showOwnLikes = rememberSaveable { mutableStateOf(false) }

        val showVariableSizeView = rememberSaveable { mutableStateOf(false) }

        val userProfile = predictionListing.userProfile

        PredictionListingContent(
            predictionListing = predictionListing,
            profile = profile,
            onPredictionAction = remember(onPredictionAction, feedItem) {
                // The callback is paired with this feedItem. The remember keys rebuild the handler
                // only when the callback or the item changes. The slot sections below still
                // receive the unwrapped onPredictionAction.
                PredictionActionHandler(onPredictionAction, feedItem)
            },
            onAppAction = onAppAction,
            uiState = uiState,
            showOwnLikes = showOwnLikes.value,
            isVariableSizeView = showVariableSizeView.value,
            onClickNSFW = onClickNSFW,
            imageContent = {
                PredictionImageSection(prediction, uiState, imageState, onPredictionAction, profile, showOwnLikes)
            },
            followContent = {
                FollowSection(onPredictionAction, userProfile, onFollowRequest, predictionListing, showVariableSizeView)
            },
            badgesContent = {
                ProfileBadgesContent(userProfile, badges, onBadgeClick, onProfileClick, predictionListing)
            },
            profileContent = {
                ProfileSection(onProfileClick, userProfile)
            },
            actionsContent = {
                PredictionActions(profile, predictionListing, onPredictionAction, userProfile, uiState)
            },
        )
    } else {
        // Image still pending: show a square placeholder that stays clickable
        PredictionComposables.PredictionImage(
            Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clickable {
                    // A click on the square image passes the whole feedItem to the callback.
                    onPredictionAction(feedItem)
                },
            prediction.publicUrl,
            prediction.status,
        )
    }
}

@Composable
fun PredictionListingContent(
    predictionListing: PredictionListing,
    profile: UserProfile?,
    onPredictionAction: PredictionActionLambda,
    onAppAction: AppActionLambda,
    uiState: PredictionUiState?,
    showOwnLikes: Boolean,
    isVariableSizeView: Boolean,
    onClickNSFW: NSFWClickLambda,
    imageContent: @Composable () -> Unit,
    followContent: @Composable () -> Unit,
    badgesContent: @Composable () -> Unit,
    profileContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
) {
    // The arguments are positional, and their order differs from this function's parameter order,
    // so a change to PredictionContent's signature must be mirrored here. Each slot is wrapped in
    // a new lambda rather than passed directly.
    PredictionComposables.PredictionContent(
        predictionListing,
        profile,
        onPredictionAction,
        onAppAction,
        { badgesContent() },
        { profileContent() },
        { imageContent() },
        showOwnLikes,
        { followContent() },
        isVariableSizeView,
        { actionsContent() },
        onClickNSFW,
    )
}
