/*
 * Turns remote data, the current prediction and the user's state into values for the UI: an
 * ordered list of models, an ordered list of loras, a decision on whether to ask for notification
 * permission, and the paywall to show. The two builders are extensions on MainScreenObserver, but
 * their bodies read only their parameters. Each builder filters by tester status, derives enabled
 * state, sorts, and then applies a final pass that depends on the whole list. Both builders return
 * immutable lists.
 */
package app.core

import app.ui.compose.LoraHolder
import app.ui.compose.PaywallHolder
import app.ui.compose.ScreenRoute
import app.viewmodel.GuestStatus
import app.viewmodel.LoraMatch
import app.viewmodel.PaywallState
import kotlinx.collections.immutable.toImmutableList
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.RatingPromptData
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import java.util.Date

/** Filters testing-only models, sets each model's enabled state for the current prompt, sorts them and applies lock states. */
internal suspend fun MainScreenObserver.buildPredictionModels(
    models: List<ModelData>,
    currentPrediction: Prediction,
    subscriptionStatus: SubscriptionStatus,
    currentUser: User,
): List<ModelHolder> {
    // The first matching case in the `when` wins, so an IP adapter prompt is judged by the IP
    // adapter rules even if it also has a controlnet.
    return models
        // hide testing models if not a tester
        .filter { !it.metadata.testing || currentUser.isAlpha() }
        .map { ModelHolder(it) }
        // Set enabled to appropriate setting
        .map { modelHolder: ModelHolder ->
            when {
                // With an IP adapter, only text-to-image models (XL or not) that allow it keep the
                // enabled value they already had, and all other models are disabled.
                currentPrediction.prompt.hasIpAdapter() ->
                    if ((
                            modelHolder.modelData.model.pipeline != Model.PipelineXLText2Img &&
                                modelHolder.modelData.model.pipeline != Model.PipelineText2Img
                            ) ||
                        !modelHolder.modelData.metadata.allowIpAdapter
                    ) {
                        modelHolder.copy(enabled = false)
                    } else {
                        modelHolder
                    }

                // With a controlnet, inpaint models are enabled only when the current model is
                // ControlNet inpainting, and text-to-image models only when it is not.
                currentPrediction.prompt.hasControlnet() ->
                    when {
                        !modelHolder.modelData.metadata.allowControlnet -> modelHolder.copy(enabled = false)
                        modelHolder.modelData.model.pipeline == Model.PileLineInpaint ->
                            modelHolder.copy(enabled = currentPrediction.prompt.model_data.pipeline == Model.PipelineControlNetInpainting)
                        modelHolder.modelData.model.pipeline in listOf(Model.PipelineText2Img, Model.PipelineXLText2Img) ->
                            modelHolder.copy(enabled = currentPrediction.prompt.model_data.pipeline != Model.PipelineControlNetInpainting)

                        else -> modelHolder.copy(enabled = false)
                    }

                else -> {
                    // Without an IP adapter or controlnet, the images present decide. For example,
                    // an init image plus a mask and no example image enables only inpaint models,
                    // while an init image alone enables only the img2img pipelines.
                    val enabled = when (modelHolder.modelData.model.pipeline) {
                        Model.PileLineInpaint ->
                            currentPrediction.prompt.init_image.isNotEmpty() &&
                                currentPrediction.prompt.mask_image.isNotEmpty() &&
                                currentPrediction.prompt.example_image.isEmpty() &&
                                !currentPrediction.prompt.hasControlnet()
                        Model.PipelinePaintByExample ->
                            currentPrediction.prompt.init_image.isNotEmpty() &&
                                currentPrediction.prompt.mask_image.isNotEmpty() &&
                                currentPrediction.prompt.example_image.isNotEmpty() &&
                                !currentPrediction.prompt.hasControlnet()
                        Model.PipelineImg2Img,
                        Model.PipelineXLImg2Img,
                        Model.PipelineDepthImg2Img,
                        ->
                            currentPrediction.prompt.init_image.isNotEmpty() &&
                                currentPrediction.prompt.mask_image.isEmpty() &&
                                currentPrediction.prompt.example_image.isEmpty()

                        else ->
                            currentPrediction.prompt.init_image.isEmpty() &&
                                currentPrediction.prompt.mask_image.isEmpty() &&
                                currentPrediction.prompt.example_image.isEmpty()
                    }
                    // A copy is made only when the value actually changes.
                    if (enabled != modelHolder.enabled) modelHolder.copy(enabled = enabled) else modelHolder
                }
            }
        }
        .sortedWith(
            compareByDescending<ModelHolder> { it.enabled }
                .thenByDescending { it.modelData.metadata.alpha }
                .thenByDescending { it.modelData.metadata.weight }
                .thenByDescending { it.modelData.metadata.updated_at }
                .thenByDescending { it.modelData.metadata.image_preview.isNotEmpty() }
                .thenByDescending { it.modelData.metadata.ad_required },
        )
        .map {
            // The sort above puts enabled models first, then orders by alpha, weight, newest
            // update, having a preview and ad_required, all descending. Lock state is set after
            // sorting, so it never affects the order.
            it.copy(
                lockState = it.modelData.metadata.rules.lockState(subscriptionStatus, currentUser),
            )
        }
        .toImmutableList()
}

/** Maps all loras with match/enabled/locked state for LoraScreen. */
internal suspend fun MainScreenObserver.buildLoraSelections(
    user: User,
    prediction: Prediction,
    appRemoteData: AppRemoteData,
    config: RemoteConfig,
): List<LoraHolder> {
    // Group 1 is the lora name and group 2 its weight; a match whose weight text is not a number
    // is skipped, so that lora falls back to its default weight.
    val arr = Regex("<LoRA:([^:]+):([^>]+)>", RegexOption.IGNORE_CASE).findAll(prediction.prompt.prompt, 0)
        .mapNotNull { match -> match.groupValues[2].toFloatOrNull()?.let { LoraMatch(match.groupValues[1], it) } }
        .toList()
    // Only loras that survive the filter below are counted, so hidden or testing loras never add
    // to the limit.
    var currentSelections = 0

    return appRemoteData.loras
        // hide testing loras if not a tester, hide hidden
        .filter { !it.hidden && (!it.testing || user.isAlpha()) }
        .map { lora ->
            val enabled = lora.pipelines.contains(prediction.prompt.model_data.pipeline)
            // This substring check is case-sensitive, while the weight lookup below ignores case.
            // A prompt containing "<lora:Foo:0.5>" selects a lora named Foo with weight 0.5, but
            // does not select one named foo.
            val selected = prediction.prompt.prompt.contains(":${lora.name}:")
            if (selected) currentSelections++
            val weight = arr.firstOrNull { loraMatch -> loraMatch.name.lowercase() == lora.name.lowercase() }?.weight
                ?: lora.default_weight
            // The disabled message is empty whenever the lora is enabled.
            LoraHolder(
                lora = lora,
                enabled = enabled,
                selected = selected,
                currentWeight = weight,
                disabledMessage = if (enabled) "" else "Not compatible with current model.",
            )
        }.sortedWith(
            compareByDescending<LoraHolder> { it.lora.pinned }
                .thenByDescending { it.enabled }
                .thenByDescending { it.selected }
                .thenByDescending { it.lora.weight }
                .thenByDescending { it.lora.updated_at },
        )
        .map {
            // Runs after sorting, so the count reflects every selected lora, not just those ahead
            // of this one. Unselected loras are disabled once the limit is reached, and the
            // rules text overrides the compatibility message.
            if (currentSelections >= config.maxLoras && it.enabled && !it.selected) {
                // For example, with maxLoras 2 and two loras selected, every other compatible lora
                // is disabled, while the selected ones stay enabled.
                it.copy(enabled = false, disabledMessage = "Too many loras selected.")
            } else {
                it
            }
        }
        .toImmutableList()
}

/**
 * Returns true only when all of these hold: notification permission is not granted (null counts as
 * not granted), asking is enabled, the listed prediction is running, and the user has more than
 * one prediction. For example, a user whose totalPredictions is 1 is never asked.
 */
internal suspend fun resolveNotificationPrompt(
    preferences: UserPreferences,
    profile: UserProfile,
    listing: PredictionListing,
    notificationsPermission: GuestStatus?,
): Boolean =
    !(
        notificationsPermission == GuestStatus.Granted ||
            !preferences.askForNotifications ||
            !listing.prediction.isRunning ||
            profile.userStats.totalPredictions <= 1
    )

/** Resolves the paywall to show: size-specific placement, then base placement, then default. */
internal suspend fun findPaywall(
    config: RemoteConfig,
    showPaywall: PaywallState,
    deviceInfo: DeviceInfo,
    selnodexPaywalls: List<PaywallHolder>,
): PaywallHolder {
    val ids = config.paywallPlacementIds
    val baseId = showPaywall.paywallId
    // The sized ID is derived from the base ID and the device info, so the same paywall request
    // can map to different placements on different devices.
    val sizedId = ids.getSizedPlacementId(baseId, deviceInfo)
    // Each fallback is tried only when the earlier lookup found no paywall with that placement ID.
    // If none match, an empty PaywallHolder is returned instead of null.
    return selnodexPaywalls.find { it.placementId == sizedId }
        ?: selnodexPaywalls.find { it.placementId == baseId }
        ?: selnodexPaywalls.find { it.placementId == ids.getDefaultPlacementId() }
        ?: PaywallHolder()
}
