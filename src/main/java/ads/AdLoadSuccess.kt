package ads

import u5.c_2

/**
 * Load success as an ad event, carrying the loaded ad.
 */
data class AdLoadSuccess(val ad: c_2) : AdEvent() {
    override fun toString(): String = "Success(ad=$ad)"
}
