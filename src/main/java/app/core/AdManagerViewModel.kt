/*
 * Orders the app's managers: a state flow lists the managers registered so far, and collectManager
 * maps each ManagerKey to the one manager it must wait for before it runs its own state
 * collection. Snack bar requests from the managers go out as one-shot events through a shared
 * flow.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdManagerViewModel : ViewModel() {
    /**
     * Starts out holding NoneManager.instance, which is the prerequisite of the first group in
     * collectManager, before any setManager call.
     */
    private val managers = MutableStateFlow<List<ManagerKey>>(listOf(NoneManager.instance))
    val managersFlow = managers.asStateFlow()

    /**
     * The when is an expression with no else branch, so it must cover every ManagerKey subtype,
     * and a new subtype needs a branch here. Prerequisites chain, for example: ImageManagerKey
     * waits on DiagnosticsManagerTag, then MessageRelayManager, then MonaiUpdateManager, then
     * AuthKey, then FirebaseManagerTag, which maps to NoneManager.
     */
    suspend fun collectManager(
        manager: ManagerKey,
        stateCollector: suspend () -> Unit
    ) {
        // The manager whose state has to be available before this one runs
        val managerDepends: ManagerKey = when (manager) {
            is NoneManager,
            is FirebaseManagerTag,
            is PreferencesManager,
            is ChatKey,
            is InputValidationManager -> NoneManager.instance

            is AuthKey -> FirebaseManagerTag.FIREBASE_MANAGER

            is RemoteConfigManager,
            is AppRemoteDataKey,
            is PaywallManagerKey,
            is MonaiUpdateManager,
            is InitialNavigationManager -> AuthKey.key

            // The ads read their served setup once, when they start.
            is AdManagerKey,
            is PredictionStatusManager,
            is NavigationManager,
            is PermissionsManagerKey,
            is ShareManager,
            is AppActionKey,
            is FeedManagerTag,
            is MemoryManager,
            is NotificationManagerKey,
            is BlockedUsersKey,
            is UploadsManagerKey,
            is SessionManagerKey -> RemoteConfigManager.INSTANCE

            is CacheManagerKey -> PredictionStatusManager.INSTANCE
            is UserManagerKey -> CacheManagerKey.key
            is RatingPromptManager -> NavigationManager.instance

            is LoggingManager,
            is MessageRelayManager -> MonaiUpdateManager.instance

            is DiagnosticsManagerTag -> MessageRelayManager.instance

            is ControlNetManagerTag,
            is ImageManagerKey -> DiagnosticsManagerTag.DIAGNOSTICS_MANAGER

            is TelemetryManagerKey -> LoggingManager.instance
            is ProfileManager -> PreferencesManager.INSTANCE
            is OnBoardingManagerKey -> FeedManagerTag.FEED_MANAGER
            is DeviceManagerTag -> InputValidationManager.instance
        }
        // stateCollector runs once for each emission of the flow that dependsOn builds for the
        // prerequisite, and it ignores the emitted value. collect suspends until that flow ends or
        // the calling coroutine is cancelled.
        managersFlow.dependsOn(managerDepends).collect { stateCollector() }
    }

    /**
     * update retries its lambda until the swap succeeds, so concurrent calls each add their key. A
     * key added twice appears twice in the list.
     */
    fun setManager(monaiManager: ManagerKey) { managers.update { it + monaiManager } }

    /**
     * Snack bars the managers ask for: the text and whether its action is the images-limited one.
     * No replay, so one asked for while nothing collects is dropped.
     */
    private val snackBars = MutableSharedFlow<Pair<String, Boolean>>()
    val snackBarEvents = snackBars.asSharedFlow()

    /**
     * Launching in viewModelScope keeps the caller from suspending while collectors take the
     * event. The emit is cancelled if the ViewModel is cleared first.
     */
    fun showStringResSnackBar(message: String, isImagesLimited: Boolean) {
        viewModelScope.launch { snackBars.emit(message to isImagesLimited) }
    }
}
