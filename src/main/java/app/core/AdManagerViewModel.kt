package app.core

import androidx.lifecycle.ViewModel
import app.alledor.core.AppEventCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AdManagerViewModel : ViewModel() {
    private val managers = MutableStateFlow<List<ManagerKey>>(listOf(NoneManager))
    private val managersFlow = managers.asStateFlow()

    suspend fun collectManager(
        manager: ManagerKey,
        stateCollector: suspend (ManagerState) -> Unit
    ) {
        // The manager whose state has to be available before this one runs
        val managerDepends: ManagerKey = when (manager) {
            // These keys have no prerequisite, so they wait only on NoneManager, which the list
            // holds from the start.
            NoneManager,
            FirebaseManagerTag,
            PreferencesManager,
            AdManagerKey,
            ChatKey,
            InputValidationManager -> NoneManager

            AuthKey -> FirebaseManagerTag

            RemoteConfigManager,
            AppRemoteDataKey,
            PaywallManagerKey,
            MonaiUpdateManager,
            InitialNavigationManager -> AuthKey

            PredictionStatusManager,
            NavigationManager,
            PermissionsManagerKey,
            ShareManager,
            AppActionKey,
            FeedManagerTag,
            MemoryManager,
            NotificationManagerKey,
            BlockedUsersKey,
            SessionManagerKey -> RemoteConfigManager

            CacheManagerKey -> PredictionStatusManager
            UserManagerKey -> CacheManagerKey
            RatingPromptManager -> NavigationManager

            LoggingManager,
            MessageRelayManager -> MonaiUpdateManager

            DiagnosticsManagerTag -> MessageRelayManager

            ControlNetManagerTag,
            ImageManagerKey -> DiagnosticsManagerTag

            TelemetryManagerKey -> LoggingManager
            ProfileManager -> PreferencesManager
            OnBoardingManagerKey -> FeedManagerTag
            DeviceManagerTag -> InputValidationManager
        }
        // Collection waits on the managers flow until managerDepends appears in it, and only then
        // hands states to stateCollector.
        managersFlow.dependsOn(managerDepends).collect(AppEventCollector(stateCollector))
    }

    /**
     * Appending keeps every earlier key in the list, so a dependency, once recorded, stays
     * satisfied; calling this twice adds a duplicate entry.
     */
    fun setManager(monaiManager: ManagerKey) { managers.update { it + monaiManager } }
}
