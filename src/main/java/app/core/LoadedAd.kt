/*
 * Wraps a loaded interstitial ad as one InterstitialAdState, with value equality based only on the
 * wrapped ad.
 */
package app.core

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.zzbmz

internal class LoadedAd(interstitialAd: zzbmz) : InterstitialAdState() {

    val interstitialAd: InterstitialAd

    init {
        // The constructor parameter is accepted as zzbmz but stored and exposed under the
        // InterstitialAd type.
        this.interstitialAd = interstitialAd
    }

    override fun equals(p0: Any?): Boolean {
        if (this === p0) {
            return true
        }
        if (p0 !is LoadedAd) {
            return false
        }
        // Two wrappers are equal only when their ads are equal, which matches hashCode below, so
        // wrappers behave consistently in sets and as map keys.
        if (this.interstitialAd != p0.interstitialAd) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.interstitialAd.hashCode()
    }

    override fun toString(): String {
        return "LoadedAd(interstitialAd=${this.interstitialAd})"
    }
}
