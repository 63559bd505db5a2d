/*
 * Turns pairs of upstream values into view states, with switchIndex picking the mapping: indexes 0
 * to 8 give onboarding, allowed AI edit actions, style tag chips, chat, birthday dialog, layout
 * flags, prediction estimate, profile page and prompt suggestions, and any other index refreshes
 * app state styles. Arguments are cast by position, so each caller must pass them in the order its
 * branch reads them. owner is cast only in branch 0, to OnboardingUseCase, and in the default
 * branch, to AppLaunchObserver.
 */
package app.core

import app.ui.compose.*
import app.viewmodel.*
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.CFGSuggestion
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.ChatSession
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.ModelMetadata
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StepsSuggestion
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.getBestViewLayout
import com.telvorix.alledor.domain.use_case.OnboardingUseCase
import kotlinx.collections.immutable.toImmutableList

internal class ViewStateSuspendLambda(
    private val switchIndex: Int,
    private val owner: Any
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val onboardingData = arg1 as OnboardingData
                val deviceInfo = arg2 as DeviceInfo
                (owner as OnboardingUseCase).createOnboardingViewState(onboardingData, deviceInfo)
            }
            1 -> {
                val user = arg1 as User
                val remoteConfig = arg2 as RemoteConfig
                // && binds tighter than ||, so an action is kept if the user is alpha, if the
                // config allows it, or if it is AskAI while chat is allowed.
                AIEditAction.ALL().filter {
                    user.isAlpha() ||
                            remoteConfig.aiEditActions.isAllowed(it) ||
                            it is AIEditAction.AskAI && remoteConfig.allowChat
                }
            }
            2 -> {
                val styles = arg1 as List<StyleTemplate>
                val selectedTags = arg2 as List<String>
                // One chip is made per tag of each style, so a tag shared by several styles yields
                // chips that distinct then removes when they compare equal.
                styles.flatMap { style ->
                    style.tags.map { tag ->
                        val notSelected = selectedTags - tag
                        val isSelected = selectedTags.contains(tag)
                        // A tag is enabled when some style carries every other selected tag. With
                        // selected [a, b] and tag c, a style with both a and b is needed. With
                        // nothing selected, all() on the empty list is true, so every tag is
                        // enabled.
                        val isVisible = styles.any { styleTemplate ->
                            notSelected.all { it in styleTemplate.tags }
                        }
                        Tag(
                            name = tag,
                            enabled = isVisible,
                            selected = isSelected
                        )
                    }
                }.distinct().toImmutableList()
            }
            3 -> {
                val prediction = arg1 as Prediction
                val session = arg2 as ChatSession
                val lastMessage = session.chatMessages.lastOrNull()
                // Sending is blocked only while the last message comes from the user. An empty
                // session gives null here, which differs from User, so sending is allowed.
                val canSend = lastMessage?.source != ChatMessageSource.User
                ChatViewState(
                    session = session,
                    prediction = prediction,
                    canSend = canSend
                )
            }

            4 -> {
                val userPrefs = arg1 as UserPreferences
                val deviceInfo = arg2 as DeviceInfo
                EditBirthdayDialogState(
                    currentBirthday = userPrefs.birthday,
                    layout = deviceInfo.getBestViewLayout()
                )
            }

            5 -> {
                // The order is swapped compared with the other branches: device info is the first
                // argument and the route is the second.
                val route = arg2 as ScreenRoute
                val deviceInfo = arg1 as DeviceInfo
                // Routes that are shown without the regular navigation
                val hasNoBottomBar = route in setOf(
                    LoginRoute.INSTANCE,
                    CreateEmailAccount.CREATE_EMAIL_ACCOUNT,
                    AddPredictionEvent.INSTANCE,
                    EditPredictionRoute.INSTANCE,
                    NsfwViewRoute.Instance,
                    LoadingPredictionRoute.INSTANCE,
                    BadgeCelebrateRoute.INSTANCE,
                    PaywallRoute.INSTANCE,
                    StylesRoute.STYLES,
                    NsfwFilterRoute.instance,
                    OnboardingRoute.Instance,
                    HouseAd2.route4,
                    CropImage.INSTANCE,
                    DrawImage.INSTANCE,
                    ChatRoute.INSTANCE
                )

                val layout = deviceInfo.getBestViewLayout()

                // First flag: default layout on a route outside the set. Second: landscape layout
                // on a route outside the set, or on the add or edit prediction routes. Third:
                // default layout alone. For example, ChatRoute in landscape gives false, false,
                // false.
                ContentViewState(
                    !hasNoBottomBar && layout == DefaultOnboardingLayout,
                    (!hasNoBottomBar || route == AddPredictionEvent.INSTANCE || route == EditPredictionRoute.INSTANCE)
                            && layout == LandscapeOnboardingLayout,
                    layout == DefaultOnboardingLayout
                )
            }

            6 -> {
                val estimate = arg1 as TimeStampedPredictionEstimate
                val subscriptionStatus = arg2 as SubscriptionStatus
                PredictionEstimateViewState(
                    estimate = estimate,
                    isPremium = subscriptionStatus.isPremiumOrGrace()
                )
            }

            7 -> {
                val subscriptionStatus = arg1 as SubscriptionStatus
                val paywalls = arg2 as List<*>
                // The flag is true only for users without premium or grace, and only when at least
                // one paywall exists. An empty list gives false.
                ProfilePageState(
                    !subscriptionStatus.isPremiumOrGrace() && paywalls.isNotEmpty()
                )
            }

            8 -> {
                val models = arg1 as Iterable<ModelHolder>
                val prediction = arg2 as Prediction
                // The prediction's model is looked up by model_id. If no loaded model matches, the
                // prompt's own model is wrapped with default metadata so the checks below still
                // run.
                val predictionModelData =
                    models.firstOrNull { it.modelData.model.model_id == prediction.prompt.model_data.model_id }
                        ?.modelData
                        ?: ModelData(
                            model = prediction.prompt.model_data,
                            metadata = ModelMetadata()
                        )
                // Only model_data changes in the copy, so the guidance scale and steps read below
                // are the prediction's own.
                val prompt = prediction.prompt.copy(model_data = predictionModelData.model)

                val cfg = prompt.guidance_scale.toFloat()
                val cfgSuggestion = when {
                    // Hints appear only when the model's cfg range reports isNormal. For example,
                    // cfg 3 gives the quality warning, 15 gives the 4-14 hint, and 4, 7 or 14 give
                    // none.
                    predictionModelData.metadata.constraints.cfg_range.isNormal() -> when {
                        cfg < 4f -> CFGSuggestion(
                            hasSuggestion = true,
                            suggestion = "May result in poor image quality"
                        )

                        cfg > 14f -> CFGSuggestion(hasSuggestion = true, suggestion = "Ideal range is 4-14")
                        else -> CFGSuggestion()
                    }

                    else -> CFGSuggestion()
                }

                // Step text that isn't a number falls back to 1, which gets the low-steps hint
                // when the step range is normal. Exactly 15 or 60 steps gives no hint.
                val steps = prompt.num_inference_steps.toFloatOrNull() ?: 1f
                val stepsSuggestion = when {
                    predictionModelData.metadata.constraints.step_range.isNormal() -> when {
                        steps < 15f -> StepsSuggestion(
                            hasSuggestion = true,
                            suggestion = "Low steps could result in low quality"
                        )

                        steps > 60f -> StepsSuggestion(
                            hasSuggestion = true,
                            suggestion = "High steps can distort the image"
                        )

                        else -> StepsSuggestion()
                    }

                    else -> StepsSuggestion()
                }
                PromptSuggestions(cfgSuggestion = cfgSuggestion, stepsSuggestion = stepsSuggestion)
            }

            else -> {
                val appState = arg1 as AppState
                val styles = arg2 as List<StyleTemplate>
                val appLaunchObserver = owner as AppLaunchObserver
                // When the observer's styles equal the state's suggestions, the same state is
                // returned. Otherwise a copy carrying the new styles is returned.
                if (appLaunchObserver.styles == appState.suggestions) appState
                else appState.copy(styles = styles)
            }
        }
    }
}
