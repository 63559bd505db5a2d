package app.ui.compose

import com.telvorix.alledor.domain.model.BannerViewData
import com.telvorix.alledor.domain.model.NativeAdViewData
import ads.DeviceState

/**
 * Every field has a default, so AdViewData() means no ad and an empty paywall id.
 */
internal data class AdViewData(
    val adType: AdType = AdType.None,
    val nativeAdViewData: NativeAdViewData? = null,
    val bannerAdViewData: BannerViewData? = null,
    val appodealAdView: Nothing? = null,
    val houseAdViewData: DeviceState? = null,
    val paywallId: String = ""
)
