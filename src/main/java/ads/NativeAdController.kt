/*
 * A controller with two modes, chosen by which constructor runs. The MainViewModel constructor
 * sets kind 0 for a house ad: loadAd builds an AdViewData from the strings in AdData and marks
 * Loaded, and showAd passes the banner data to closeBannerAd. The AnalyticsTracker constructor
 * sets kind 1: getAd runs a NativeAdLoadJob that appends ads to a list, and adViewData exposes the
 * first one. The types of dependency and loadedAds follow kind, so each cast holds only for the
 * matching constructor.
 */
package ads

import android.app.Activity
import app.core.AppCoroutineDefaults
import app.state.ProviderMapper
import app.ui.compose.AdType
import app.ui.compose.AdViewData
import app.viewmodel.AnalyticsTracker
import app.viewmodel.MainViewModel
import com.telvorix.alledor.domain.model.AdData
import com.telvorix.alledor.domain.model.NativeAdViewData
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

// Serves house ads (kind 0) or native ads (kind 1).
class NativeAdController : AdController {

    private val kind: Int
    val adData: AdData
    // MainViewModel for house ads, AnalyticsTracker for native ads
    private val dependency: Any
    // AdViewData for house ads, the list of loaded native ads otherwise
    var loadedAds: Any
    val adState: ProviderMapper

    constructor(adData: AdData, adViewModel: MainViewModel) {
        kind = 0
        this.adData = adData
        dependency = adViewModel
        adState = ProviderMapper(17)
        // Starting with EMPTY banner data means showAd finds non-null bannerAdViewData even before
        // loadAd has run.
        loadedAds = AdViewData(bannerAdViewData = HouseAdViewData.EMPTY)
    }

    private fun dismissAd(activity: Activity) {}

    override suspend fun showAd(activity: Activity, userProfile: UserProfile) {
        when (kind) {
            0 -> {
                val adViewModel = dependency as MainViewModel
                // The !! holds in this mode because both the constructor and loadAd set
                // bannerAdViewData.
                val houseAd = (loadedAds as AdViewData).bannerAdViewData!!
                adViewModel.closeBannerAd(houseAd)
            }
            else -> TODO("Not yet implemented")
        }
    }

    override val adViewData: AdViewData
        get() = when (kind) {
            0 -> loadedAds as AdViewData
            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = (loadedAds as ArrayList<NativeAdViewData>).first()
                AdViewData(adType = AdType.Native, nativeAdViewData = data)
            }
        }

    override fun loadAd(activity: Activity) {
        when (kind) {
            0 -> {
                // Entry 0 is the image URL, entry 1 the link URL and entry 2 the close delay; for
                // example, ["img", "link", "5"] gives closeDelay 5, and if entry 2 is missing or
                // not a number the caught exception leaves it at 0.
                val imageUrl = adData.data[0]
                val linkUrl = adData.data[1]
                var displayTime: Long = 0
                if (adData.data.size > 1) {
                    try {
                        displayTime = adData.data[2].toLong()
                    } catch (e: Exception) {
                    }
                }
                loadedAds = AdViewData(
                    adType = AdType.House,
                    bannerAdViewData = HouseAdViewData(
                        imageUrl,
                        linkUrl,
                        displayTime
                    )
                )

                adState.update(AdLoadState.Loaded)
            }
            else -> {}
        }
    }

    override suspend fun getAd(activity: Activity) {
        when (kind) {
            0 -> {}
            else -> withContext(AppCoroutineDefaults.context, NativeAdLoadJob(this, activity))
        }
    }

    override val state: StateFlow<AdLoadState>
        get() = adState.stateFlow

    constructor(adData: AdData, eventLogger: AnalyticsTracker) {
        kind = 1
        this.adData = adData
        dependency = eventLogger
        // Kind 1 starts with an empty list, which NativeAdLoadJob reads to decide whether to
        // publish Loading.
        loadedAds = ArrayList<NativeAdViewData>()
        adState = ProviderMapper(17)
    }
}
