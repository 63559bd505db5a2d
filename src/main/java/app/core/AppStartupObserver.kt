/*
 * Starts the app's subscription sync when the observed lifecycle owner is created. On ON_CREATE it
 * launches two independent coroutines in the owner's lifecycle scope: one initializes Selnodex,
 * the other collects the signed-in user flow. For each user emitted, it fetches the Selnodex
 * profile and pushes the premium flag to the auth and preferences view models and the analytics
 * key, then emits a save event through the profile view model. All state lives in the injected
 * view models and in the single use case built at construction.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.use_case.SelnodexUseCase
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.ReachabilityState
import app.viewmodel.ProfileViewModel
import app.viewmodel.SubscriptionStatusSave
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import app.core.SelnodexInitializerHelper.initializeSelnodex
import kotlinx.coroutines.launch

/** Launches the startup work when the activity is created and syncs the Selnodex subscription status. */
internal class AppStartupObserver(
    val activity: Activity,
    private val authViewModel: AuthViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val preferencesViewModel: UserPreferencesViewModel,
    private val subscriptionStatusViewModel: SubscriptionStatusViewModel,
    private val userProfileViewModel: ProfileViewModel,
    val paywallViewModel: ReachabilityState,
    eventLogger: AnalyticsTrackerImpl,
    firebaseViewModel: FirebaseViewModel,
    private val deviceViewModel: DeviceViewModel,
) : LifecycleEventObserver {
    /**
     * The constructor's implementation is exposed only through the AnalyticsTracker interface
     * type.
     */
    val eventLogger: AnalyticsTracker = eventLogger
    /**
     * Created once per observer, so every user collected below reuses the same use case instance.
     */
    val selnodexUseCase: SelnodexUseCase = SelnodexUseCase(firebaseViewModel)

    /** Loads the Selnodex profile, applies its premium access level and saves the subscription status for the user. */
    private suspend fun onSubscriptionStatus(user: User) {
        selnodexUseCase.getProfile().onSuccess { profile ->
            val isPremium = profile.accessLevels["premium"]?.isActive
            // A null result means the profile has no "premium" access level, so the premium state,
            // preference and analytics key are left unchanged.
            if (isPremium != null) {
                // Only active subscriptions contribute their vendor product IDs, so expired ones
                // are not applied.
                authViewModel.setPremiumAndApply(
                    profile.subscriptions.entrySet().filter { it.value.isActive }.map { it.value.vendorProductId },
                    isPremium,
                )
                preferencesViewModel.addPreferenceUpdate(PreferenceUpdate.Premium(isPremium))
                eventLogger.setKey("premium", isPremium.toString())
            }
            // This runs on every successful fetch, even when the premium level is missing, so the
            // status is still saved for the user.
            userProfileViewModel._blockEvents.emit(SubscriptionStatusSave(user.id, profile))
        }.onFailure {
            // Failures are logged rather than rethrown, so a failed fetch does not end the
            // collection loop.
            eventLogger.reportError(it, "onSubscriptionStatus")
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Every other lifecycle event is ignored, and both coroutines are cancelled with the
        // owner's lifecycle scope.
        if (event == Lifecycle.Event.ON_CREATE) {
            // Selnodex is activated once, with its fallback paywalls, for the paywall observer.
            source.lifecycleScope.launch { initializeSelnodex() }
            source.lifecycleScope.launch {
                // collect suspends for as long as the scope lives, and users are handled one at a
                // time, so a slow profile fetch delays the next emitted user.
                authViewModel.userAsSignedInUdcFlow.collect { user ->
                    onSubscriptionStatus(user)
                }
            }
        }
    }
}
