package app.viewmodel

/**
 * State of the interstitial ad. Open rather than sealed because the loaded state (LoadedAd, which
 * carries the ad) lives in app.core.
 */
abstract class InterstitialAdState {
    /**
     * No interstitial ad is loaded, so none can be shown.
     */
    data object None : InterstitialAdState()

    companion object {
        /**
         * Starts at None, so no interstitial is shown before one loads.
         */
        val DEFAULT: InterstitialAdState = None
    }
}
