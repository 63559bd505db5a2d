// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the system bar insets, in pixels, that the paywall screen keeps clear.
package com.selnodex.ui

class SelnodexPaywallInsets private constructor(val start: Int, val top: Int, val end: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun of(start: Int, top: Int, end: Int, bottom: Int): SelnodexPaywallInsets =
            SelnodexPaywallInsets(start, top, end, bottom)
    }
}
