/*
 * Creates one ad object per entry of the remote ad configuration, in the order set by
 * AdDataComparator, and stores each in the holder's map under the entry id before it starts
 * loading against the activity. The adType string picks the concrete class and its integer
 * variant, and any unlisted type becomes NoAd.
 */
package ads

import android.app.Activity
import app.core.FullscreenAd
import com.telvorix.alledor.domain.model.AdRemoteData

private class AdInitializer(
    private val adRemoteData: AdRemoteData,
    private val holder: AdMapHolder,
    private val activity: Activity,
) {
    suspend fun initialize() {
        // sortedWith returns a new sorted list, so the order in which loads start follows the
        // comparator and not the list order in adRemoteData.
        adRemoteData.adData.sortedWith(AdConsentObserver.Companion.AdDataComparator)
            .forEach { adData ->
                val eventLogger = holder.eventLogger
                val adViewModel = holder.adViewModel
                // "admanager_rewarded" and "reward" both give FullscreenAd with variant 1, while
                // "interstitial" gives variant 0.
                val ad: Ad = when (adData.adType) {
                    "admanager_interstitial" ->
                        AdManagerInterstitial(adData, eventLogger, adViewModel)
                    "interstitial" ->
                        FullscreenAd(adData, eventLogger, adViewModel, 0)
                    "admanager_rewarded", "reward" ->
                        FullscreenAd(adData, eventLogger, adViewModel, 1)
                    "admanager_banner" -> BannerAd(adData, 0)
                    "banner" -> BannerAd(adData, 1)
                    "house_ad_banner" -> BannerAd(adData, 2)
                    "house_ad_interstitial" -> NativeAd(adData, adViewModel)
                    "paywall" -> AdDialog(adData)
                    "buggy" -> AdDialog(adData, eventLogger, adViewModel)
                    "native" -> NativeAd(adData, eventLogger)
                    else -> NoAd()
                }
                // If two entries share an id, the later one replaces the earlier in the map, but
                // loadAd has already been called on both.
                holder.adMap[adData.id] = ad
                // The ad is in the map before loading starts, so code that looks up this id during
                // the load finds it.
                ad.loadAd(activity)
            }
    }
}
