/*
 * Wraps an optional native ad so destroying it also notifies a caller-supplied callback.
 */
package com.telvorix.alledor.domain.model

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdViewData(
    val nativeAd: NativeAd?,
    private val onDestroy: (NativeAdViewData) -> Unit = {}
) {
    fun destroy() {
        nativeAd?.destroy()
        // The callback runs after the ad is destroyed, and receives this wrapper.
        onDestroy(this)
    }
}
