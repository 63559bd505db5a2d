package ads

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Load outcome that carries the loaded RewardedAd, printed under the label Success.
 */
data class AdLoadSuccess(val ad: RewardedAd) : AdEvent() {
    override fun toString(): String = "Success(ad=$ad)"
}
