/*
 * Builds Compose-backed views for a native ad, and the order of the constructor's parameters
 * chooses the mode. The (content, nativeAdView) constructor sets kind 0, which creates a
 * ComposeView with a fresh id, registers it as the advertiser view and returns it. The
 * (nativeAdView, content) constructor sets kind 1, which makes the NativeAdView fill its parent,
 * adds a full-size ComposeView holding the content and returns the NativeAdView itself.
 */
package ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewFactory : (Context) -> View {

    private val kind: Int
    private val nativeAdView: NativeAdView
    private val content: @Composable () -> Unit

    constructor(nativeAdView: NativeAdView, content: @Composable () -> Unit) {
        kind = 1
        this.nativeAdView = nativeAdView
        this.content = content
    }

    override fun invoke(context: Context): View {
        when(kind) {
            0 -> {
                val advertiserView = ComposeView(context)
                // generateViewId gives an id that does not clash with other generated ids, so the
                // advertiser view can be found by id.
                advertiserView.id = View.generateViewId()
                advertiserView.setContent(content)
                nativeAdView.advertiserView = advertiserView
                return advertiserView
            }
            else -> {
                nativeAdView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                ComposeView(nativeAdView.context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    setContent {
                        content()
                    }
                    // Each invoke adds another ComposeView child, so calling it twice with the
                    // same nativeAdView leaves two children.
                    nativeAdView.addView(this)
                }
                return nativeAdView
            }
        }
    }

    constructor(content: @Composable () -> Unit, nativeAdView: NativeAdView) {
        kind = 0
        this.content = content
        this.nativeAdView = nativeAdView
    }
}
