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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.FAQ

@Composable
fun FeedItemContent(
    feedItem: HeaderItem2,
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

    // Both the image URL and the id must be non-empty before the full listing is built; if either
    // is empty, only the placeholder below is shown.
    if (prediction.publicUrl.isNotEmpty() && prediction.id.isNotEmpty()) {
        // These flags use rememberSaveable, so they survive configuration changes and process
        // recreation, unlike plain remember.
        val imageState = rememberSaveable { mutableStateOf(false) }

        val showOwnLikes = rememberSaveable { mutableStateOf(false) }

        val showVariableSizeView = rememberSaveable { mutableStateOf(false) }

        val userProfile = predictionListing.userProfile

        PredictionListingContent(
            predictionListing = predictionListing,
            profile = profile,
            onPredictionAction = remember(onPredictionAction, feedItem) {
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
                    // The raw callback gets the whole feed item, so a pending image still reports
                    // its click.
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
    // Each slot is wrapped in a fresh lambda; the order here must match the parameter order of
    // PredictionContent, since the arguments are positional.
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


@Composable
fun FeedItemContent(
    model: HeaderItem2,
    profile: UserProfile?,
    onPredictionAction: (HeaderItem2) -> Unit,
    onAppAction: (HeaderItem2) -> Unit,
    badges: Badges,
    onBadgeClick: (HeaderItem2) -> Unit,
    onProfileClick: (UserProfile) -> Unit,
    onFollowRequest: (HeaderItem2) -> Unit,
    onClickNSFW: (PredictionListing) -> Unit,
    actions: FeedPredictionState?
) {
    // Each item type chooses its own row. Only PredictionListing uses profile, badges, actions and
    // the prediction callbacks.
    when (model) {
        is PredictionKey -> FeedItemViews.PredictionItem(
            model,
            profile,
            onPredictionAction,
            onAppAction,
            badges,
            onBadgeClick,
            onProfileClick,
            onFollowRequest,
            onClickNSFW,
            actions
        )
        is UserItem -> ProfileFeedItem(
            model,
            onProfileClick
        )
        is HeaderItem -> FeedItemText(
            model
        )
        // Sticky headers are drawn by StickyHeader above the list, not as list items.
        is StickyHeader -> {}
    }
}

/**
 * The feed list: the [header] on top, then every loaded item drawn by [itemContent],
 * then the optional [footer].
 */
@Composable
fun FeedList(
    scrollState: LazyListState,
    header: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?,
    feedItems: LazyPagingItems<HeaderItem2>,
    profile: UserProfile?,
    onPredictionAction: (HeaderItem2) -> Unit,
    onAppAction: (HeaderItem2) -> Unit,
    badges: Badges,
    onBadgeClick: (HeaderItem2) -> Unit,
    onProfileClick: (UserProfile) -> Unit,
    onFollowRequest: (HeaderItem2) -> Unit,
    onClickNSFW: (PredictionListing) -> Unit,
    actions: FeedPredictionState?,
    itemContent: @Composable (HeaderItem2) -> Unit = { item ->
        FeedItemContent(
            item,
            profile,
            onPredictionAction,
            onAppAction,
            badges,
            onBadgeClick,
            onProfileClick,
            onFollowRequest,
            onClickNSFW,
            actions
        )
    }
) {
    LazyColumn(state = scrollState) {
        // The header is always the first slot, so list index 0 is the header and feed item i sits
        // at list index i + 1.
        item { header() }
        // One slot per item count, including positions whose page is not loaded yet. Reading
        // feedItems[index] also tells paging which position is in view, which can start the next
        // page load.
        items(feedItems.itemCount) { index ->
            feedItems[index]?.let { itemContent(it) }
        }
        // The footer slot is added only when a footer is given, so a null footer adds no empty
        // item at the end.
        if (footer != null) {
            item { footer() }
        }
    }
}

@Composable
fun FeedContent(
    feedItems: LazyPagingItems<HeaderItem2>,
    header: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?,
    profile: UserProfile?,
    onPredictionAction: (HeaderItem2) -> Unit,
    onAppAction: (HeaderItem2) -> Unit,
    onFollowRequest: (HeaderItem2) -> Unit,
    onProfileClick: (UserProfile) -> Unit,
    badges: Badges,
    onBadgeClick: (HeaderItem2) -> Unit,
    scrollState: LazyListState,
    onClickNSFW: (PredictionListing) -> Unit,
    actions: FeedPredictionState?
) {
    // Passes everything straight to FeedList and relies on its default itemContent.
    FeedList(scrollState, header, footer, feedItems, profile, onPredictionAction, onAppAction, badges, onBadgeClick, onProfileClick, onFollowRequest, onClickNSFW, actions)
}
