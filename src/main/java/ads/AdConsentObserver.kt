/*
 * Ties ad consent, SDK start-up and ad display to an activity's lifecycle. On ON_CREATE it starts
 * a ConsentCollectorLaunch, whose ConsentRepeatOnCreated runs initializeAds and then collects ad
 * requests from MainViewModel.updateEvents. Each request goes to handleAdResult, which writes
 * paywall or ad view data back into MainViewModel. initializeAds copies the remote ad config and
 * request mode into the shared AdMapHolder that handleAdResult and requestAdForProfile both use.
 * ON_STOP and ON_DESTROY both destroy the current ad.
 */
package ads

import android.app.Activity
import app.core.AdManagerViewModel
import app.core.RemoteConfigViewModel
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.PaywallState
import app.viewmodel.ProfileUpdateMode
import app.viewmodel.ProfileViewModel
import app.viewmodel.ShowAdRequest
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import com.telvorix.alledor.domain.model.AdRemoteData
import com.telvorix.alledor.domain.model.AuthStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class AdConsentObserver(
    private val activity: Activity,
    val adViewModel: MainViewModel,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val serviceManagerViewModel: AdManagerViewModel,
    val diagnosticsViewModel: DiagnosticsViewModel,
    val preferencesViewModel: UserPreferencesViewModel,
    val eventLogger: AnalyticsTracker,
    val authViewModel: AuthViewModel,
    val profileViewModel: ProfileViewModel,
    val predictionViewModel: PredictionViewModel,
    val subscriptionStatusViewModel: SubscriptionStatusViewModel,
    val deviceViewModel: DeviceViewModel
) : LifecycleEventObserver {

    private var consentRequested = false
    private var consentJob: Job? = null

    /**
     * Holds the last ad config read by initializeAds; it stays at the default AdRemoteData until
     * that step finishes.
     */
    private var adRemoteData: AdRemoteData = AdRemoteData()
    private val adLoader = UmpConsentHelper()

    /**
     * Shared by every ad path in this class; initializeAds sets its mode, adRemoteData and
     * houseAd, then calls setup.
     */
    private val gdprHelper = AdMapHolder(adViewModel, eventLogger, activity)

    companion object Handlers {
        // Picks the display path from the holder's mode: the eager path uses only the activity and
        // login state, so the request's source and profile are dropped.
        suspend fun requestAdForProfile(observer: AdConsentObserver, request: ShowAdRequest) {
            val userProfile = request.userProfile
            val isLoggedIn = observer.isLoggedIn()
            val adType = request.adRequestSource
            if (observer.gdprHelper.mode is EagerMode) {
                observer.gdprHelper.showEagerAd(observer.activity, isLoggedIn)
            } else {
                observer.gdprHelper.showJudiciousAd(adType, observer.activity, userProfile, isLoggedIn)
            }
        }
    }

    /**
     * Makes one ad request and publishes its outcome into MainViewModel; a failed Primary request
     * gets one more try as Fallback.
     */
    private suspend fun handleAdResult(request: ShowAdRequest) {
        val userProfile = request.userProfile
        val adType = request.adRequestSource
        val isLoggedIn = isLoggedIn()
        val result = gdprHelper.adRequestResult(adType, activity, userProfile, isLoggedIn)
        // A paywall wins over view data, so a result carrying both only updates settingsState.
        if (result.shouldShowPaywall) {
            // Update the paywall state
            val data = PaywallState(result.viewData.paywallId, false)
            adViewModel.settingsState.value = data
        } else if (result.hasViewData) {
            // Update the ad view state
            val adData = result.viewData
            adViewModel.adState.value = adData
        }
        // Retries only when the request failed and its source was Primary, so a failed Fallback
        // request is never retried and at most two requests are made per call.
        if (!result.isFailure || adType != ProfileUpdateMode.Primary) {
            return
        }
        // Retry with the fallback ad type when the primary request failed
        val fallbackResult = gdprHelper.adRequestResult(ProfileUpdateMode.Fallback, activity, userProfile, isLoggedIn)
        // Only the fallback's view data is applied; a paywall flag on the fallback result is
        // ignored.
        if (fallbackResult.hasViewData) {
            adViewModel.adState.value = fallbackResult.viewData
        }
    }

    /** Logged in as the UI state counts it (DiagnosticsViewModel holds only the DNS check). */
    private fun isLoggedIn() = authViewModel.authStatusState.value.state == AuthStatus.State.LoggedIn

    /**
     * Steps run in a fixed order: wait for auth, settle consent, start the ad SDK, then load the
     * config. Exceptions from the auth wait and the SDK start are reported and swallowed, so later
     * steps still run.
     */
    suspend fun initializeAds() {
        try {
            withContext(Dispatchers.IO) {
                authViewModel.awaitInitialization()
            }
        } catch (e: Exception) {
            eventLogger.reportError(e, "Admob_GDPR")
        }
        // Consent is asked before any ad is requested; UMP shows its form only where one is required.
        adLoader.updateConsentInfo(activity, eventLogger)
        try {
            // Caps SDK start-up at 35 seconds; the timeout exception is caught below and reported
            // under the Admob_Init tag.
            withTimeout(35_000L) {
                gdprHelper.initAds()
            }
        } catch (e: Exception) {
            eventLogger.reportError(RuntimeException("Admob init timeout", e), "Admob_Init")
        }

        // first() suspends until the config emits once and takes that single value; later config
        // updates are not applied here.
        val remoteConfig = remoteConfigViewModel.rawConfig.first()
        val newConfig = remoteConfig.adRemoteData
        adRemoteData = newConfig
        gdprHelper.adRemoteData = newConfig
        gdprHelper.houseAd = remoteConfig.houseAd
        // Matching ignores case, so "Eager" gives EagerMode; any other value, including an empty
        // one, gives JudiciousMode.
        gdprHelper.mode = when (newConfig.adRequestMethod.lowercase()) {
            "eager" -> EagerMode
            "judiciously" -> JudiciousMode
            else -> JudiciousMode
        }
        // Runs last so setup sees the mode, config and house ad already set above.
        gdprHelper.setup(newConfig, activity)
    }

    /**
     * Never returns normally; it ends only when cancelled, e.g. when repeatOnLifecycle leaves
     * CREATED. Each request runs in its own lifecycleScope coroutine, so requests may be handled
     * concurrently and outlive the collector until the owner is destroyed.
     */
    suspend fun observeConsentState(owner: LifecycleOwner): Nothing {
        adViewModel.updateEvents.collect { request ->
            owner.lifecycleScope.launch {
                handleAdResult(request)
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Starts consent collection once per ON_CREATE, in a coroutine tied to the owner's
            // lifecycle.
            owner.lifecycleScope.launch {
                val launchConsentCollection = ConsentCollectorLaunch(this@AdConsentObserver, owner)
                launchConsentCollection(this)
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            adViewModel.destroyAd()
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            adViewModel.destroyAd()
        }
    }
}
