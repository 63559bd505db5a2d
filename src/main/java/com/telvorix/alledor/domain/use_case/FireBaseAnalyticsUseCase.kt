/*
 * Turns each app analytics event into a flat event name and sends it to Firebase Analytics with no
 * parameters, while errors, the user id and custom keys go to Crashlytics.
 * logEvent(AnalyticsEvent) matches the event type and builds a name from fixed text plus any field
 * the event carries. It then hands the name to the private logEvent(String), the only place that
 * calls Firebase Analytics. Ad error codes first pass through an Int overload that adds the
 * ad_error prefix. Both Firebase clients are constructor defaults, so other instances can be
 * passed in.
 */
package com.telvorix.alledor.domain.use_case

import androidx.lifecycle.Lifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.viewmodel.AdErrorEvent
import app.viewmodel.AdFound
import app.viewmodel.AdLoadedEvent
import app.viewmodel.AdNotFound
import app.viewmodel.AnalyticsEvent
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnrExitEvent
import app.viewmodel.CompletedManager
import app.viewmodel.CropImageEvent
import app.viewmodel.DnsCheckEvent
import app.viewmodel.DownloadEvent
import app.viewmodel.GetDeviceImageEvent
import app.viewmodel.InterstitialDismissedEvent
import app.viewmodel.InterstitialEvent
import app.viewmodel.InterstitialFailedToShowEvent
import app.viewmodel.InterstitialLoadedEvent
import app.viewmodel.InterstitialShownEvent
import app.viewmodel.LandingPage
import app.viewmodel.LifecycleEvent
import app.viewmodel.LoginEvent
import app.viewmodel.LowMemoryExitEvent
import app.viewmodel.NavigateEvent
import app.viewmodel.NotificationsAcceptEvent
import app.viewmodel.NotificationsDeclineEvent
import app.viewmodel.OnboardingSlideCompletedEvent
import app.viewmodel.PaywallOpened
import app.viewmodel.PaywallShownEvent
import app.viewmodel.PredictionCreateEvent
import app.viewmodel.PredictionMilestoneEvent
import app.viewmodel.PredictionMissedEtaEvent
import app.viewmodel.PredictionPublishEvent
import app.viewmodel.PremiumPredictionCreateEvent
import app.viewmodel.RatingPromptShownEvent
import app.viewmodel.RewardedEvent
import app.viewmodel.RewardedLoadedEvent
import app.viewmodel.RewardedShownEvent
import app.viewmodel.SelectStyle
import app.viewmodel.ShareEvent
import app.viewmodel.SignOutEvent
import app.viewmodel.SignUpEvent
import app.viewmodel.SkipOnboardingEvent
import app.viewmodel.TermsAcceptedEvent
import app.viewmodel.TokenRefreshFailedEvent
import app.viewmodel.TokenRefreshedEvent

class FireBaseAnalyticsUseCase(
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
    private val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance(),
) : AnalyticsTracker {
    /**
     * The when takes the first branch that matches, which is why InterstitialFailedToShowEvent is
     * tested before AdErrorEvent: if it is also an AdErrorEvent, it still keeps its own name.
     * Branches without "is" compare the event against a single object value.
     */
    override fun logEvent(event: AnalyticsEvent) {
        when (event) {
            is InterstitialFailedToShowEvent ->
                logEvent(event.code, "interstitial_failed_to_show")
            is AdErrorEvent ->
                logEvent(event.code, "")
            is InterstitialEvent ->
                logEvent(event.code, "interstitial")
            is RewardedEvent ->
                logEvent(event.code, "rewarded")
            is NavigateEvent -> {
                // The route is put into the name as it is, so the route "home" gives
                // "navigate_home", and each distinct route becomes a separate event name.
                val route = event.route
                logEvent("navigate_$route")
            }
            SignUpEvent -> logEvent("sign_up")
            LoginEvent -> logEvent("login")
            SignOutEvent -> logEvent("sign_out")
            ShareEvent -> logEvent("share")
            DownloadEvent -> logEvent("download")
            PredictionCreateEvent -> logEvent("prediction_create")
            PremiumPredictionCreateEvent -> logEvent("prediction_create_premium")
            PredictionPublishEvent -> logEvent("prediction_publish")
            is AdFound -> logEvent("ad_found_${event.source.analyticsName()}")
            is AdNotFound -> logEvent("ad_not_found_${event.source.analyticsName()}")
            AdLoadedEvent -> logEvent("ad_loaded")
            InterstitialLoadedEvent -> logEvent("ad_interstitial_loaded")
            RewardedLoadedEvent -> logEvent("ad_rewarded_loaded")
            InterstitialShownEvent -> logEvent("ad_interstitial_shown")
            PaywallShownEvent -> logEvent("ad_paywall_shown")
            RewardedShownEvent -> logEvent("ad_rewarded_shown")
            InterstitialDismissedEvent -> logEvent("ad_interstitial_dismissed")
            LowMemoryExitEvent -> logEvent("low_memory_exit")
            AnrExitEvent -> logEvent("anr_exit")
            is PredictionMilestoneEvent ->
                logEvent("prediction_milestone_${event.milestone}")
            is LandingPage ->
                logEvent("landing_page_${event.action}")
            is SelectStyle -> logEvent("select_style_${event.id}")
            PredictionMissedEtaEvent -> logEvent("prediction_missed_eta")
            is DnsCheckEvent ->
                logEvent(dnsCheck(event))
            NotificationsDeclineEvent -> logEvent("notifications_decline")
            NotificationsAcceptEvent -> logEvent("notifications_accept")
            RatingPromptShownEvent -> logEvent("rating_prompt_shown")
            is PaywallOpened -> {
                // Each opening logs two events: the generic paywall_opened, then one with the base
                // placement id appended.
                logEvent("paywall_opened")
                val basePlacement = event.placementLocation.basePlacementId
                logEvent("paywall_opened_$basePlacement")
            }
            TermsAcceptedEvent -> logEvent("terms_accepted")
            is OnboardingSlideCompletedEvent ->
                logEvent("onboarding_slide_completed_${event.slideIndex}")
            SkipOnboardingEvent -> logEvent("skip_onboarding")
            is CompletedManager -> logEvent("completed_manager_${event.completedManager.name}")
            is LifecycleEvent -> logLifecycleEvent(event)
            GetDeviceImageEvent -> logEvent("get_device_image")
            CropImageEvent -> logEvent("crop_image")
            TokenRefreshedEvent -> logEvent("token_refreshed")
            TokenRefreshFailedEvent -> logEvent("token_refresh_failed")
        }
    }

    override fun reportError(
        e: Throwable,
        key: String,
    ) {
        // The key goes in brackets before the message, so key "sync" with message "timeout" gives
        // "[sync] timeout", and a null message prints as "null". The original throwable is kept as
        // the cause, so its stack trace stays attached to the recorded exception.
        val name = "[$key] ${e.message}"
        firebaseCrashlytics.recordException(Exception(name, e))
    }

    override fun setUserId(userId: String) {
        // Crashlytics attaches this id to the reports recorded after the call.
        firebaseCrashlytics.setUserId(userId)
    }

    override fun setKey(key: String, value: String) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    /**
     * Builds ad error names as ad_error_<type>_<code>: code 3 with "rewarded" gives
     * "ad_error_rewarded_3", and the empty type used for AdErrorEvent gives "ad_error__3".
     */
    private fun logEvent(code: Int, adType: String) {
        logEvent("ad_error_${adType}_$code")
    }

    private fun logEvent(event: String) {
        // A null bundle sends the event with no parameters, so every detail has to be in the name
        // already.
        firebaseAnalytics.logEvent(event, null)
    }

    private fun dnsCheck(event: DnsCheckEvent): String = if (event.passed) "dns_check_passed" else "dns_check_failed"

    /**
     * Only resume and pause are logged, and every other lifecycle event is dropped.
     */
    private fun logLifecycleEvent(event: LifecycleEvent) {
        when (event.event) {
            Lifecycle.Event.ON_RESUME -> logEvent("lifecycle_on_resume")
            Lifecycle.Event.ON_PAUSE -> logEvent("lifecycle_on_pause")
            else -> {}
        }
    }
}
