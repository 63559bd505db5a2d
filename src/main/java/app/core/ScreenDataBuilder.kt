/*
 * Builds main-screen view state from domain data: the user flags, the styles state, the prediction
 * view and the grouped style lists. Each method maps only its own arguments and keeps no state
 * between calls. buildStylesState takes a list of groups like the one buildStyleGroups returns and
 * packs it together with the tags and the current selection.
 */
package app.core

import app.ui.compose.StyleTemplateGroup
import app.ui.compose.StyleTemplateHolder
import app.ui.compose.StylesViewState
import app.ui.compose.ViewPredictionViewState
import app.ui.compose.getCallbackUrl
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.getBestViewLayout
import com.telvorix.alledor.domain.model.isPublishable
import com.telvorix.alledor.domain.model.Tag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ScreenDataBuilder(private val owner: MainScreenObserver) {
    suspend fun buildUserState(
        user: User,
        config: RemoteConfig,
        preferences: UserPreferences,
        status: SubscriptionStatus,
        profile: UserProfile
    ): Triple<Boolean, User, SubscriptionStatus> {
        // PredictionRules decides the NSFW flag from all five inputs; the user and status are
        // returned as passed in.
        val nsfwAllowed = PredictionRules.isNsfwAllowed(
            config, status, profile, preferences, user
        )
        return Triple(nsfwAllowed, user, status)
    }

    suspend fun buildStylesState(
        tags: ImmutableList<Tag>,
        styleGroups: List<StyleTemplateGroup>,
        selectedTags: List<String>,
        selectedStyle: StyleTemplate,
        styles: List<StyleTemplate>
    ): StylesViewState {
        // The plain lists are turned into immutable lists, while the tags arrive immutable and are
        // passed as given.
        return StylesViewState(
            styleGroups.toImmutableList(),
            tags,
            selectedTags.toImmutableList(),
            selectedStyle,
            styles.toImmutableList()
        )
    }

    /**
     * AI editing is offered only when there are menu items and the prediction's public URL is
     * publishable; the callback flag is true when the ephemeral data yields a non-empty callback
     * URL.
     */
    suspend fun buildPredictionState(
        listing: PredictionListing,
        ephemeralData: Map<String, String>,
        profile: UserProfile,
        aiEditMenuItems: List<AIEditAction>,
        deviceInfo: DeviceInfo
    ): ViewPredictionViewState = ViewPredictionViewState(
        listing,
        profile,
        aiEditMenuItems.isNotEmpty() && listing.prediction.publicUrl.isPublishable(),
        ephemeralData.getCallbackUrl().isNotEmpty(),
        aiEditMenuItems,
        deviceInfo.getBestViewLayout()
    )

    /**
     * Remote groups are sorted by name. A style joins each group with which it shares at least one
     * tag, compared in lowercase, so one style can appear in several groups; groups that end up
     * empty are dropped. Example: group tags [Anime] and style tags [anime, dark] match.
     */
    suspend fun buildStyleGroups(
        styles: List<StyleTemplate>,
        appRemoteData: AppRemoteData,
        selectedTags: List<String>,
        subscriptionStatus: SubscriptionStatus,
        user: User
    ): List<StyleTemplateGroup> = appRemoteData.styleGroups.sortedBy { it.name }
        .map { styleGroup ->
            val groupTags = styleGroup.tags.map { it.lowercase() }
            // Each style's lock state comes from its own metadata rules, checked against the given
            // subscription status and user.
            StyleTemplateGroup(
                name = styleGroup.name,
                styles = styles.filter { style ->
                    style.tags
                        .map { it.lowercase() }
                        .let {
                            // A style or group without tags never matches anything.
                            it.isNotEmpty() && groupTags.isNotEmpty() && it.any { tag -> tag in groupTags }
                        }
                }.map { style ->
                    StyleTemplateHolder(
                        styleTemplate = style,
                        lockState = style.modelData.metadata.rules.lockState(subscriptionStatus, user)
                    )
                }.toImmutableList()
            )
        }.filter { it.styles.isNotEmpty() }
        .let { groupedStyles ->
            val filteredStyles = styles.filter { style ->
                selectedTags.all { it in style.tags }
            }
            // Styles carrying every selected tag form an extra group named after those tags
            if (selectedTags.isNotEmpty() && filteredStyles.isNotEmpty()) {
                (groupedStyles + StyleTemplateGroup(
                    selectedTags.joinToString(separator = " #", prefix = "#"),
                    styles = filteredStyles.map { style ->
                        StyleTemplateHolder(
                            styleTemplate = style,
                            lockState = style.modelData.metadata.rules.lockState(subscriptionStatus, user)
                        )
                    }.toImmutableList()
                )).toImmutableList()
            } else {
                // The extra group for the selected tags is added only when tags are selected and
                // some style carries all of them, compared case-sensitively, unlike the group
                // match. Selected tags [cat, dog] give the group the name "#cat #dog". In every
                // other case only the matched groups are returned.
                groupedStyles
            }
        }
}
