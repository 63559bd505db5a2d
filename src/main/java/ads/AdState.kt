/*
 * Wraps one AdViewData and derives display flags from its adType, while equality, hashing and the
 * text form all delegate to that single value.
 */
package ads

import app.ui.compose.AdType
import app.ui.compose.AdViewData

class AdState(val adViewData: AdViewData = AdViewData()) {

    /**
     * Only Native, Banner, Interstitial and Rewarded count as loaded, so a House or Error type
     * reads as not loaded and shouldShowPlaceholder is true for both.
     */
    val isLoaded: Boolean
        get() = adViewData.adType in arrayOf(AdType.Native, AdType.Banner, AdType.Interstitial, AdType.Rewarded)
    val shouldShowPlaceholder: Boolean get() = isError || !isLoaded
    val isError: Boolean get() = adViewData.adType == AdType.Error


    /**
     * Equality rests on adViewData alone, matching hashCode so that equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdState) return false
        if (adViewData != other.adViewData) return false
        return true
    }

    override fun hashCode(): Int {
        return adViewData.hashCode()
    }

    override fun toString(): String {
        return "AdState(adViewData=$adViewData)"
    }
}
