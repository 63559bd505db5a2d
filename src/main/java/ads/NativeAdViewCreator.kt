/*
 * Creates an ad asset view from the context given at construction, not from the invoke argument.
 * Kind 0 gives a MediaView, and any other kind an AdChoicesView with a minimum size of 15 by 15
 * pixels.
 */
package ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView

class NativeAdViewCreator(private val context: Context, private val kind: Int) : (Context) -> View {
    override fun invoke(it: Context): View {
        return when(kind) {
            0 -> MediaView(context)
            else -> AdChoicesView(context).apply {
                minimumWidth = 15
                minimumHeight = 15
            }
        }
    }
}
