package app.viewmodel

import androidx.lifecycle.Lifecycle

/**
 * An event the app logs to analytics. Sealed, so FireBaseAnalyticsUseCase maps every kind to an
 * event name. The events with data or their own file (NavigateEvent, AdFound, LandingPage, ...)
 * sit beside this file; the rest are here.
 */
sealed class AnalyticsEvent

/** An ad error with its error code; the subclasses name the ad type that failed. */
open class AdErrorEvent(val code: Int) : AnalyticsEvent()

/**
 * A failure to show a loaded interstitial. Matching on AdErrorEvent catches it too, with the same
 * code.
 */
class InterstitialFailedToShowEvent(code: Int) : AdErrorEvent(code)

data class InterstitialEvent(val code: Int) : AnalyticsEvent()

data class RewardedEvent(val code: Int) : AnalyticsEvent()

data class PredictionMilestoneEvent(val milestone: Int) : AnalyticsEvent()

data class DnsCheckEvent(val passed: Boolean) : AnalyticsEvent()

data class OnboardingSlideCompletedEvent(val slideIndex: Int) : AnalyticsEvent()

data class LifecycleEvent(val event: Lifecycle.Event) : AnalyticsEvent()

/**
 * Events with no data are data objects: one instance each, whose toString is the plain class name.
 */
data object SignUpEvent : AnalyticsEvent()
data object LoginEvent : AnalyticsEvent()
data object SignOutEvent : AnalyticsEvent()
data object ShareEvent : AnalyticsEvent()
data object DownloadEvent : AnalyticsEvent()
data object PredictionCreateEvent : AnalyticsEvent()
data object PremiumPredictionCreateEvent : AnalyticsEvent()
data object PredictionPublishEvent : AnalyticsEvent()
data object PredictionMissedEtaEvent : AnalyticsEvent()
data object AdLoadedEvent : AnalyticsEvent()
data object InterstitialLoadedEvent : AnalyticsEvent()
data object RewardedLoadedEvent : AnalyticsEvent()
data object InterstitialShownEvent : AnalyticsEvent()
data object PaywallShownEvent : AnalyticsEvent()
data object RewardedShownEvent : AnalyticsEvent()
data object InterstitialDismissedEvent : AnalyticsEvent()
data object LowMemoryExitEvent : AnalyticsEvent()
data object AnrExitEvent : AnalyticsEvent()
data object NotificationsDeclineEvent : AnalyticsEvent()
data object NotificationsAcceptEvent : AnalyticsEvent()
data object RatingPromptShownEvent : AnalyticsEvent()
data object TermsAcceptedEvent : AnalyticsEvent()
data object SkipOnboardingEvent : AnalyticsEvent()
data object GetDeviceImageEvent : AnalyticsEvent()
data object CropImageEvent : AnalyticsEvent()
data object TokenRefreshedEvent : AnalyticsEvent()
data object TokenRefreshFailedEvent : AnalyticsEvent()
