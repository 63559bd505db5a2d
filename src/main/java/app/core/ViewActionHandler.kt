/*
 * Maps one UI callback argument to a PredictionHandler call, choosing the call by a fixed index
 * given at construction. Each branch casts the untyped argument to the type that index expects, so
 * an argument of the wrong type throws ClassCastException. Some indexes behave the same: 4 to 7
 * and 18 forward a PredictionAction unchanged, 3, 14 and 26 forward an ImageSelection, and 21 and
 * 23 forward a FollowRequest.
 */
package app.core

import app.ui.compose.PredictionHandler
import app.ui.compose.ScaleChangeData
import app.viewmodel.Drawing
import app.viewmodel.SelectionAction
import app.viewmodel.UpdateEmail
import app.viewmodel.UrlEvent
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.UserProfile

// Routes UI callbacks to the handler; the index selects which callback this instance stands for.
internal class ViewActionHandler(
    private val target: PredictionHandler,
    private val index: Int
) : Function1<Any?, Unit> {

    /**
     * Any index outside 0 to 28, including negative ones, falls into the final branch and expects
     * ScaleChangeData.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val size = p1 as PromptSize
                // Index 0 also opens the size view before setting the size; index 10 only sets it.
                target.updateAdvancedOptionsViewState(AdvancedOptionsUpdate.SizeView(true))
                target.updatePrompt(PromptUpdate.Size(size))
                return
            }

            1 -> {
                val url = p1 as String
                target.updatePrompt(PromptUpdate.InitImage(url))
                return
            }

            2 -> {
                val strength = p1 as Float
                // The raw Float goes through formatFloat with 2 before it is wrapped in
                // PromptStrength.
                target.updatePrompt(PromptUpdate.PromptStrength(formatFloat(strength, 2)))
                return
            }

            3 -> {
                val selection = p1 as ImageSelection
                target.selectImage(selection)
                return
            }

            4 -> {
                val action = p1 as PredictionAction
                target.onPredictionAction(action)
                return
            }

            5 -> {
                val action = p1 as PredictionAction
                target.onPredictionAction(action)
                return
            }

            6 -> {
                val action = p1 as PredictionAction
                target.onPredictionAction(action)
                return
            }

            7 -> {
                val action = p1 as PredictionAction
                target.onPredictionAction(action)
                return
            }

            8 -> {
                val url = p1 as String
                // Here the String is treated as a URL and wrapped in OpenUrlAction for the
                // app-level handler.
                target.onAppAction(OpenUrlAction(url))
                return
            }

            9 -> {
                val action = p1 as SelectionAction
                // The style is first applied to the prompt as a one-item list, then reported
                // separately through onStyleAction.
                target.updatePrompt(listOf(PromptUpdate.Style(action)))
                target.onStyleAction(action)
                return
            }

            10 -> {
                val size = p1 as PromptSize
                target.updatePrompt(PromptUpdate.Size(size))
                return
            }

            11 -> {
                val prediction = p1 as PredictionListing
                // The listing is wrapped in PredictionAction.View instead of being passed as an
                // action itself.
                target.onPredictionAction(PredictionAction.View(prediction))
                return
            }

            12 -> {
                val update = p1 as PromptUpdate
                target.updatePrompt(update)
                return
            }

            13 -> {
                val text = p1 as String
                // Here the text is sent as a chat message through the app-level handler, unlike
                // index 8, where the text is a URL.
                target.onAppAction(SendChatMessage(text))
                return
            }

            14 -> {
                val selection = p1 as ImageSelection
                target.selectImage(selection)
                return
            }

            15 -> {
                val timestamp = p1 as Long
                // The Long is passed to EditBirthday unchanged, so its unit is whatever
                // EditBirthday expects.
                target.onAppAction(EditBirthday(timestamp))
                return
            }

            16 -> {
                val email = p1 as String
                // Email changes go to onAuthAction rather than onAppAction.
                target.onAuthAction(UpdateEmail(email))
                return
            }

            17 -> {
                val profile = p1 as UserProfile
                // The profile is wrapped in UpdateProfileAction, which is itself a
                // SubscriptionEvent, like the events that index 22 forwards.
                target.onAppAction(UpdateProfileAction(profile))
                return
            }

            18 -> {
                val action = p1 as PredictionAction
                target.onPredictionAction(action)
                return
            }

            19 -> {
                val badge = p1 as Badge
                target.onShowBadges(badge)
                return
            }

            20 -> {
                val profile = p1 as UserProfile
                // Indexes 20, 24 and 25 all take a UserProfile but open different views: the
                // profile, its followers or its following.
                target.onProfileView(profile)
                return
            }

            21 -> {
                val request = p1 as FollowRequest
                target.onFollowRequest(request)
                return
            }

            22 -> {
                val event = p1 as SubscriptionEvent
                // Any SubscriptionEvent is forwarded to onAppAction as it is.
                target.onAppAction(event)
                return
            }

            23 -> {
                val request = p1 as FollowRequest
                target.onFollowRequest(request)
                return
            }

            24 -> {
                val profile = p1 as UserProfile
                target.onShowFollowers(profile)
                return
            }

            25 -> {
                val profile = p1 as UserProfile
                target.onShowFollowing(profile)
                return
            }

            26 -> {
                val selection = p1 as ImageSelection
                target.selectImage(selection)
                return
            }

            27 -> {
                val image = p1 as IpAdapterImage
                // Index 27 removes the given IP adapter image from the prompt, while index 28
                // opens it as a selection.
                target.updatePrompt(PromptUpdate.IpAdapterImageDelete(image))
                return
            }

            28 -> {
                val image = p1 as IpAdapterImage
                // Builds a selection whose drawing points at the image URL and whose action is an
                // IpAdapterAction holding the same image.
                val selection =
                    ImageSelection(
                        Drawing(UrlEvent(image.url)),
                        IpAdapterAction(image)
                    )
                target.selectImage(selection)
                return
            }

            else -> {
                val data = p1 as ScaleChangeData
                target.updatePrompt(PromptUpdate.IpAdapterScaleChange(data))
                return
            }
        }
    }
}
