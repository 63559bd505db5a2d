/*
 * Builds the native view behind an inline adaptive banner. invoke chooses an Ad Manager view when
 * mode is 0 and a regular ad view for any other value. Both paths then do the same steps: size the
 * view to width, set the unit id from bannerData, and start an ad request. The result is returned
 * in a SafeViewWrapper together with a callback that destroys that ad view.
 */
package app.ui.compose

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Builds an inline adaptive banner for the given [width]; [mode] 0 uses an Ad Manager view,
 * any other value a regular ad view.
 */
class BannerAdFactory(
    val width: Int,
    val mode: Int,
    val bannerData: AdViewData
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return when (mode) {
            0 -> {
                val adView: BaseAdView = AdManagerAdView(context)
                // The SDK works out the banner height for the width passed in and the context's
                // current orientation.
                adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, width))
                // bannerAdViewData is force-unwrapped, so a null value throws before any ad is
                // requested.
                adView.adUnitId = bannerData.bannerAdViewData!!.adUnitId
                adView.loadAd(
                    AdRequest.Builder().build()
                )
                SafeViewWrapper(context, adView, { adView.destroy() })
            }

            else -> {
                val adView: BaseAdView = AdView(context)
                adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, width))
                adView.adUnitId = bannerData.bannerAdViewData!!.adUnitId
                adView.loadAd(
                    AdRequest.Builder().build()
                )
                SafeViewWrapper(context, adView, { adView.destroy() })
            }
        }
    }
}
