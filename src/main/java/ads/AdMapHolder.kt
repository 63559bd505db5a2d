package ads

import android.app.Activity
import android.content.Context
import app.ui.compose.AdType
import app.ui.compose.AdViewData
import app.viewmodel.AnalyticsTracker
import app.viewmodel.MainViewModel
import app.viewmodel.ProfileUpdateMode
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.telvorix.alledor.domain.model.AdData
import com.telvorix.alledor.domain.model.AdRemoteData
import com.telvorix.alledor.domain.model.BannerViewData
import com.telvorix.alledor.domain.model.HouseAd
import com.telvorix.alledor.domain.model.NativeAdViewData
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * How ads are requested, from AdRemoteData.adRequestMethod: eagerly (the first full-screen ad,
 * whatever the request and the profile), or judiciously (the ad whose rules allow the user's
 * prediction count).
 */
sealed interface AdRequestMode

data object EagerMode : AdRequestMode

data object JudiciousMode : AdRequestMode

/**
 * What one ad request gave: the view data to show (a paywall id when shouldShowPaywall, else a
 * native or banner ad), and whether the request failed. A full-screen ad is shown by the request
 * itself and leaves the view data empty.
 */
class AdRequestResult(
    val viewData: AdViewData = AdViewData(),
    val shouldShowPaywall: Boolean = false,
    val isFailure: Boolean = false,
) {
    /**
     * True when viewData differs from a default-built AdViewData; full-screen results and failures
     * have none.
     */
    val hasViewData: Boolean get() = viewData != AdViewData()
}

/**
 * The ad helper of AdConsentObserver: holds the remote ad setup and the request mode, starts the
 * Mobile Ads SDK and answers each ad request from AdRemoteData's entries, in priority order.
 */
class AdMapHolder(
    val adViewModel: MainViewModel,
    val eventLogger: AnalyticsTracker,
    private val context: Context,
) {
    /**
     * Requests are judicious until mode is set otherwise.
     */
    var mode: AdRequestMode = JudiciousMode
    var adRemoteData: AdRemoteData = AdRemoteData()
    var houseAd: HouseAd = HouseAd()

    /** A full-screen ad loaded by setup ahead of the first request, with the entry it is for. */
    private var preloaded: Pair<AdData, Any>? = null

    /** Suspends until the Mobile Ads SDK reports that it has started. */
    suspend fun initAds() = withContext(Dispatchers.Main) {
        // The SDK's completion callback ends the wait; cancelling the caller ends it too.
        suspendCancellableCoroutine<Unit> { cont ->
            MobileAds.initialize(context.applicationContext) { cont.resumeIfActive(Unit) }
        }
    }

    /**
     * Takes the remote ad setup; with shouldPreRequestAd the first full-screen ad in priority
     * order is loaded now and kept for the request that asks for it.
     */
    suspend fun setup(adRemoteData: AdRemoteData, activity: Activity) {
        this.adRemoteData = adRemoteData
        // Without pre-requesting, the first request loads its ad itself.
        if (!adRemoteData.shouldPreRequestAd) return
        // Paywall and house-ad entries never qualify, so they are never preloaded.
        val adData = adRemoteData.adData.firstOrNull { it.isFullScreenAd() } ?: return
        // Replaces any earlier preload, with nothing when this load fails or times out.
        preloaded = loadFullScreenAd(adData, activity)?.let { adData to it }
    }

    /** Eager mode: shows the first full-screen ad that loads, for logged-in users only. */
    suspend fun showEagerAd(activity: Activity, isLoggedIn: Boolean): AdRequestResult {
        // Logged-out users get an empty result, not a failure.
        if (!isLoggedIn) return AdRequestResult()
        // Entries are tried in priority order; a failed load moves on to the next one.
        for (adData in adRemoteData.adData.filter { it.isFullScreenAd() }) {
            val result = requestAd(adData, activity)
            if (!result.isFailure) return result
        }
        // A failure only when every full-screen entry failed, or there were none at all.
        return AdRequestResult(isFailure = true)
    }

    /** Judicious mode: the ad that adRequestResult picks. */
    suspend fun showJudiciousAd(
        adType: ProfileUpdateMode,
        activity: Activity,
        userProfile: UserProfile,
        isLoggedIn: Boolean
    ): AdRequestResult = adRequestResult(adType, activity, userProfile, isLoggedIn)

    /**
     * Requests the first entry, in priority order, that fits the request and whose rules allow
     * the user's prediction count: a primary request takes full-screen entries (interstitial,
     * reward, paywall), a fallback one native and banner entries. Ads are for logged-in users
     * only, so a logged-out request gets an empty result; no fitting entry gives an empty result
     * too, not a failure.
     */
    suspend fun adRequestResult(
        adType: ProfileUpdateMode,
        activity: Activity,
        userProfile: UserProfile,
        isLoggedIn: Boolean
    ): AdRequestResult {
        if (!isLoggedIn) return AdRequestResult()
        val predictions = userProfile.userStats.totalPredictions
        val adData = adRemoteData.adData.firstOrNull {
            // Unlike eager mode, paywall and house-ad entries are not excluded from a primary
            // request here.
            val fits = if (adType == ProfileUpdateMode.Primary) it.isInterstitial() else it.isNative() || it.isBanner()
            fits && it.isAllowed(predictions)
        } ?: return AdRequestResult()
        return requestAd(adData, activity)
    }

    /**
     * Paywall and house-ad entries are handled by requestAd on their own branches, not loaded
     * through the SDK.
     */
    private fun AdData.isFullScreenAd() = isInterstitial() && !isPaywall() && !isHouseAd()

    private suspend fun requestAd(adData: AdData, activity: Activity): AdRequestResult = when {
        // The app's own promotion shows on the house_ad route; it may be closed after adShowTimeout.
        adData.isHouseAd() -> {
            // Integer division: an adShowTimeout of 5500 gives 5.
            adViewModel.bannerStateModel.value = HouseAdViewData(houseAd.imageUrl, houseAd.url, adRemoteData.adShowTimeout / 1000)
            AdRequestResult()
        }
        // For a paywall entry, adUnitId carries the paywall id.
        adData.isPaywall() -> AdRequestResult(AdViewData(paywallId = adData.adUnitId), shouldShowPaywall = true)
        // Nothing is loaded here, so a banner request never reports a failure.
        adData.isBanner() -> AdRequestResult(AdViewData(adType = AdType.Banner, bannerAdViewData = BannerViewData(adData.getAdId(activity))))
        adData.isNative() -> loadNativeAd(adData, activity)
            ?.let { AdRequestResult(AdViewData(adType = AdType.Native, nativeAdViewData = NativeAdViewData(it))) }
            ?: AdRequestResult(isFailure = true)
        else -> {
            // A preloaded ad is used once, for the entry it was loaded for.
            val ad = preloaded?.takeIf { it.first == adData }?.second ?: loadFullScreenAd(adData, activity)
            // Cleared by identity, so the same ad object is never shown twice.
            if (ad === preloaded?.second) preloaded = null
            // Shown on the main thread; an ad of any other type, or none, is not shown.
            withContext(Dispatchers.Main) {
                when (ad) {
                    is InterstitialAd -> ad.show(activity)
                    is RewardedAd -> ad.show(activity) { }
                }
            }
            // Only a load that failed or timed out counts as failure; showing reports none.
            AdRequestResult(isFailure = ad == null)
        }
    }

    /** Loads an interstitial or rewarded ad, or null when it fails or takes longer than adLoadTimeout. */
    private suspend fun loadFullScreenAd(adData: AdData, activity: Activity): Any? =
        withTimeoutOrNull(adRemoteData.adLoadTimeout) {
            // The SDK's load calls are made on the main thread.
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<Any?> { cont ->
                    val adId = adData.getAdId(activity)
                    val request = AdRequest.Builder().build()
                    // The error is reported under AdLoad_ followed by the entry's id, and the wait
                    // ends with null.
                    val onFailure = { error: LoadAdError ->
                        eventLogger.reportError(Exception(error.message), "AdLoad_${adData.id}")
                        cont.resumeIfActive(null)
                    }
                    // Reward entries load a RewardedAd; every other entry loads an InterstitialAd.
                    if (adData.isReward()) {
                        RewardedAd.load(activity, adId, request, object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) = cont.resumeIfActive(ad)
                            override fun onAdFailedToLoad(error: LoadAdError) = onFailure(error)
                        })
                    } else {
                        InterstitialAd.load(activity, adId, request, object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) = cont.resumeIfActive(ad)
                            override fun onAdFailedToLoad(error: LoadAdError) = onFailure(error)
                        })
                    }
                }
            }
        }

    /** Loads a native ad, or null when it fails or takes longer than adLoadTimeout. */
    private suspend fun loadNativeAd(adData: AdData, activity: Activity) =
        withTimeoutOrNull(adRemoteData.adLoadTimeout) {
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<com.google.android.gms.ads.nativead.NativeAd?> { cont ->
                    AdLoader.Builder(activity, adData.getAdId(activity))
                        .forNativeAd { cont.resumeIfActive(it) }
                        .withAdListener(object : AdListener() {
                            // Reported and ended the same way as a failed full-screen load.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                eventLogger.reportError(Exception(error.message), "AdLoad_${adData.id}")
                                cont.resumeIfActive(null)
                            }
                        })
                        .build()
                        .loadAd(AdRequest.Builder().build())
                }
            }
        }
}
