/*
 * Routes each value emitted by a Kotlin flow to one handler, chosen by the integer kind passed
 * with the target. Each branch casts the target (and usually the value) to the type it expects, so
 * a kind paired with the wrong target or value type fails with a ClassCastException at emit time.
 * Most branches write the value straight into Compose or view-model state, forward analytics
 * calls, or refresh a DataStore cache. Chat, prediction and notification values go through the
 * suspend helpers below, which read further state from the target before acting. The file-level
 * suppression lets the DataStore branch reach members that are not otherwise visible from this
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alledor.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import kotlinx.collections.immutable.toImmutableList
import app.core.ActivityLifecycleObserver
import app.core.AppCoroutineDefaults
import app.core.AppLifecycleObserver
import app.core.ChatMessageCreator
import app.core.PermissionObserver
import app.core.NotificationObserver
import app.core.OnboardingObserver
import app.core.PromptRepository
import app.core.RemoteConfigViewModel
import app.core.ReviewFlowListener
import app.core.ShowRatingPrompt
import com.google.android.play.core.review.ReviewManagerFactory
import app.state.ControllerState
import app.state.StateController
import app.state.UpdateScope
import app.ui.compose.AppLaunchObserver
import app.ui.compose.AppState
import app.ui.compose.OnboardingViewState
import app.viewmodel.AnalyticsEvent
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.AnalyticsEvent2
import app.viewmodel.Error
import app.viewmodel.Log
import app.viewmodel.PredictionViewModel
import app.viewmodel.SetKey
import app.viewmodel.SetUserId
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.RatingPromptData
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.FcmTokenUseCase
import com.telvorix.alledor.domain.use_case.RequestPermissionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Flow collector whose handling of each emitted value is selected by [kind];
 * [target] is the object the collected values are delivered to.
 */
class AppEventCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Wraps a plain suspend action with kind 8, so every emission runs the action and ignores the
     * emitted value.
     */
    constructor(action: suspend () -> Unit) : this(action, 8)

    override suspend fun emit(value: Any?) {
        // Any kind not listed below, including negative or out-of-range numbers, falls to the
        // final branch and is treated as a StateController.
        when (kind) {
            11 -> (target as DataStoreImpl<*>).let {
                // Re-read the data unless the cache already holds a final state
                if (it.inMemoryCache.currentState !is Final<*>) {
                    it.readDataAndUpdateCache(true)
                }
            }
            // The emitted value is discarded; only the arrival of an emission matters here.
            8 -> (target as suspend () -> Unit).invoke()
            // The emitted value is ignored, and each emission asks again for the storage
            // permission through the observer's use case and activity.
            6 -> (target as PermissionObserver).let {
                (it.useCase as RequestPermissionUseCase)
                    .requestPermission(
                        it.handler as MainActivity,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
            }
            // Replaces the whole app state with the emitted one rather than merging it.
            9 -> (target as AppLaunchObserver).appStateViewModel.state.value =
                value as AppState
            // Values of any other type are silently dropped, since the inner when has no else
            // branch.
            1 -> (target as AnalyticsTracker).let { tracker ->
                when (value) {
                    is Log -> tracker.logEvent(value.event)
                    is Error -> tracker.reportError(value.throwable, value.key)
                    is SetKey -> tracker.setKey(value.key, value.value)
                    is SetUserId -> tracker.setUserId(value.userId)
                }
            }
            3 -> validatePrediction(value as Prediction)
            // The time the prompt was shown is recorded before either prompt path runs, so it is
            // stored even if the review flow later fails.
            7 -> (target as ActivityLifecycleObserver).let { observer ->
                observer.preferencesViewModel.addPreferenceUpdate(
                    PreferenceUpdate.RatingPromptShown(
                        Date()
                    )
                )
                // When inAppReview is true, the Play in-app review flow is requested and its
                // completion is handled by ReviewFlowListener. Otherwise the app's own rating
                // prompt is dispatched instead.
                if ((value as RatingPromptData).inAppReview) {
                    val reviewManager = ReviewManagerFactory.create(observer.activity)
                    reviewManager.requestReviewFlow()
                        .addOnCompleteListener(
                            ReviewFlowListener(
                                0,
                                reviewManager,
                                observer,
                            )
                        )
                } else {
                    observer.appActionViewModel.dispatch(ShowRatingPrompt)
                }
            }
            4 -> registerFcmToken(value as UserProfile)
            2 -> sendChatMessage((value as ChatMessage))
            0 -> (target as MutableFloatState).let {
                // Any Number is accepted, so an Int 3 becomes 3.0f and a Double 0.25 becomes
                // 0.25f.
                it.floatValue = (value as Number).toFloat()
            }
            // Keeps the list of interactions that are currently active. An end event removes its
            // matching start event, so a Press followed by its Release leaves the list as it was.
            // Other interaction types are ignored.
            10 -> (target as SnapshotStateList<Interaction>).let {
                when (value) {
                    is HoverInteraction.Enter -> it.add(value)
                    is HoverInteraction.Exit -> it.remove(value.enter)
                    is FocusInteraction.Focus -> it.add(value)
                    is FocusInteraction.Unfocus -> it.remove(value.focus)
                    is PressInteraction.Press -> it.add(value)
                    is PressInteraction.Release -> it.remove(value.press)
                    is PressInteraction.Cancel -> it.remove(value.press)
                }
            }
            5 -> (target as OnboardingObserver).let {
                // Overwrites the onboarding view state with each emitted value.
                it.onboardingViewModel.stateFlow.value = value as OnboardingViewState
            }
            else -> (target as StateController).let { controller ->
                val state = value as ControllerState
                // The controller's state is assigned before updateState runs, so the update sees
                // the new state as current.
                controller.state = state
                controller.updateState(state.payload.data, UpdateScope.GENERAL)
            }
        }
    }

    /**
     * Appends the message to the chat session first, so it appears in the session before the
     * creator is called. The creator then receives it together with the current prompt, user id,
     * session id and chat test group.
     */
    suspend fun sendChatMessage(chatMessage: ChatMessage) {
        val observerContext = this.target as AppLifecycleObserver
        val chatViewModel = observerContext.chatViewModel
        chatViewModel.run {
            updateSession(session.value.copy(
                chatMessages = (
                    session.value.chatMessages
                        .plus(chatMessage)
                ).toImmutableList()
            ))
        }
        val prompt = observerContext.predictionViewModel.predictionFlow.value.prompt
        val session = chatViewModel.session.value
        val user = observerContext.authViewModel.authStatusState.value.user
        // Suspends until the dependency flow emits at least once.
        val creator = observerContext.dependencyFlow.first()
        creator.createChatMessage(
            chatMessage,
            prompt,
            user.id,
            session.sessionId,
            observerContext.remoteConfigViewModel.rawConfig.value.chatTestGroup,
        )
    }

    /**
     * Gathers each input from the repository's view models, waiting on flows with first(). It then
     * validates the prompt and the images one after the other and publishes both results together.
     */
    suspend fun validatePrediction(prediction: Prediction) {
        val repository = target as PromptRepository
        val blockedWords = repository.appRemoteDataViewModel.blockedWords.first()
        val profile = repository.profileViewModel.profileState.first()
        val rules = repository.remoteConfigViewModel.rawConfig.first().promptValidationRules
        val token = repository.authViewModel.authStatusState.first().user.token
        // A missing callback_url key falls back to an empty string instead of null.
        val callbackUrl = repository.ephemeralDataViewModel.values.value["callback_url"] ?: ""
        val tags = repository.deviceViewModel.deviceKey2.first()
        // Prompt validation runs on Dispatchers.Default and image validation on the app's own
        // dispatcher. The state is written only after both have finished.
        val promptValidation = withContext(Dispatchers.Default) {
            repository.promptValidator.validatePrompt(prediction.prompt, blockedWords, rules, profile, token, callbackUrl, tags)
        }
        val imageValidator = repository.imageValidator
        val imagesValidation = withContext(AppCoroutineDefaults.dispatcher) {
            imageValidator.validate(prediction)
        }
        repository.inputValidationViewModel.validationState.value =
            InputValidation(promptValidation, imagesValidation)
    }

    /**
     * Fetches the FCM token and stores it under the profile id. A failed fetch is reported through
     * the event logger instead of being thrown.
     */
    suspend fun registerFcmToken(profile: UserProfile) {
        val observer = target as NotificationObserver
        val useCase = observer.dependencyFlow.first()
        val tokenResult = useCase.getFCMToken()
        if (tokenResult.isSuccess) {
            useCase.updateFcmToken(profile.id, tokenResult.getOrThrow())
        }
        if (tokenResult.isFailure) {
            // The fallback Exception only covers a failed result that carries no exception.
            observer.eventLogger.reportError(
                tokenResult.exceptionOrNull() ?: Exception("FCM token failed"),
                "NotificationManager.onCreate",
            )
        }
    }
}
