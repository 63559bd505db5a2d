// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// where the fallback paywall file lies: a file in the app's assets.
package com.selnodex.utils

class FileLocation private constructor(val assetName: String) {
    companion object {
        @JvmStatic
        fun fromAsset(assetName: String): FileLocation = FileLocation(assetName)
    }
}
