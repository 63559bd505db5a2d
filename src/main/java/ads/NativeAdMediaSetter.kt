/*
 * Assigns a view to a NativeAdView slot by kind. Kind 0 expects an AdChoicesView and any other
 * kind a MediaView; the non-null casts throw ClassCastException for null or for a view of the
 * other type.
 */
package ads

import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdMediaSetter(private val nativeAdView: NativeAdView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when(kind) {
            0 -> nativeAdView.adChoicesView = view as AdChoicesView
            else -> nativeAdView.mediaView = view as MediaView
        }
    }
}
