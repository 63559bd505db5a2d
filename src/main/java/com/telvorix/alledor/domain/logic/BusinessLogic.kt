/*
 * Declares one interface that gathers the screen-level operations: navigation, prompt, image and
 * prediction updates, feed choice, follow requests, auth, notifications and settings. Many methods
 * take a single typed request, such as a sealed FeedRequest or FollowRequest, so callers choose a
 * case instead of separate methods. Only updatePrompt has a default body, which wraps one update
 * in a list and forwards it to the list overload.
 */
package com.telvorix.alledor.domain.logic

import app.core.AppAction
import app.ui.compose.ScreenRoute
import app.viewmodel.AuthAction
import app.viewmodel.SelectionAction
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserProfile

interface BusinessLogic {

    fun navigate(route: ScreenRoute)

    fun back()

    fun selectAvatar()

    fun onShowLikes(predictionListing: PredictionListing)

    /**
     * Convenience overload that wraps the single update in a one-element list and delegates, so
     * implementers write only the list version and one-off and batched updates share a path.
     */
    fun updatePrompt(
        promptUpdate: PromptUpdate
    ) = updatePrompt(listOf(promptUpdate))

    /**
     * Receives every prompt update, including those from the single-item overload, so an
     * implementation must handle a one-element list as well as larger batches.
     */
    fun updatePrompt(
        promptUpdates: List<PromptUpdate>
    )

    fun selectImage(
        imageSelection: ImageSelection
    )

    fun onRateApp()

    fun acceptNotifications()

    fun declineNotifications()

    fun onUploadTagSelected(tag: String)

    /**
     * Unlike updatePrompt, this has no single-item overload, so callers must always build a list.
     */
    fun updatePrediction(
        predictionUpdates: List<PredictionUpdate>
    )

    /**
     * The sealed FeedRequest lets this one entry point select the home, profile, search and other
     * feeds.
     */
    fun setFeed(feedRequest: FeedRequest)
    fun onUserMessageAction(userMessage: UserMessage)

    fun updatePreferences(preferenceUpdate: PreferenceUpdate)

    fun updateAddPredictionViewState(addPredictionViewStateUpdate: AddPredictionViewStateUpdate)

    fun onStyleAction(styleAction: SelectionAction)

    fun onAuthAction(authAction: AuthAction)

    fun onRateAppDecline()

    /**
     * Follow, unfollow and block all arrive here as FollowRequest cases rather than as separate
     * methods.
     */
    fun onFollowRequest(followRequest: FollowRequest)

    fun onShowUploads(userProfile: UserProfile)

    fun onDarkMode(enableDarkMode: Boolean)

    fun onProfileView(userProfile: UserProfile)

    fun closeViewPrediction()

    fun refreshToken()

    fun updateAdvancedOptionsViewState(advancedOptionsUpdate: AdvancedOptionsUpdate)

    fun onAppAction(appAction: AppAction)

    fun validateToken()

    fun onShowFollowers(userProfile: UserProfile)

    fun onShowFollowing(userProfile: UserProfile)

    fun onShowBadges(badge: Badge)

    fun requestValidationAd()

    fun onPredictionAction(predictionAction: PredictionAction)

    fun updatePersonalFeedState(personalFeedStateUpdate: PersonalFeedStateUpdate)

    fun onShareProfile()

    fun installUpscaler()
}
