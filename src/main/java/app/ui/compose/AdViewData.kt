/*
 * Holds what one ad slot needs to render: the chosen AdType, optional native, banner or house ad
 * data, and a paywall id.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.BannerViewData
import com.telvorix.alledor.domain.model.NativeAdViewData
import ads.HouseAdViewData

data class AdViewData(
    val adType: AdType = AdType.None,
    val nativeAdViewData: NativeAdViewData? = null,
    val bannerAdViewData: BannerViewData? = null,
    val appodealAdView: Nothing? = null,
    val houseAdViewData: HouseAdViewData? = null,
    val paywallId: String = ""
)
