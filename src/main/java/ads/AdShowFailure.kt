package ads

import com.google.android.gms.ads.AdError

/**
 * Show failure as an ad result, carrying the show error.
 */
data class AdShowFailure(val adError: AdError) : AdResult() {
    override fun toString(): String = "AdFailedToShow(adError=$adError)"
}
