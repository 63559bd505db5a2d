/*
 * Used as a view factory. It registers the ComposeView given at construction as one asset view of
 * a NativeAdView, chosen by kind, fills it with the composable content and returns it. Kind 0 sets
 * the body view, 1 the headline, 2 the call to action, 3 the price, 4 the star rating, 5 the icon,
 * and any other value the store view. The context argument is ignored, and every call returns the
 * same ComposeView instance.
 */
package ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdChildViewFactory(
    private val nativeAdView: NativeAdView,
    private val composeView: ComposeView,
    private val content: @Composable () -> Unit,
    private val kind: Int
) : (Context) -> ComposeView {

    override fun invoke(context: Context): ComposeView {
        // Every branch follows the same steps: register the view on nativeAdView, then set the
        // content, so adding an asset type means adding a case here; for example kind 7 falls into
        // else and becomes the store view.
        when(kind) {
            0 -> {
                composeView.apply {
                    nativeAdView.bodyView = this
                    setContent(content)
                }
                return composeView
            }
            1 -> {
                composeView.apply {
                    nativeAdView.headlineView = composeView
                    setContent(content)
                }
                return composeView
            }
            2 -> {
                composeView.apply {
                    nativeAdView.callToActionView = this
                    setContent(content)
                }
                return composeView
            }
            3 -> {
                composeView.apply {
                    nativeAdView.priceView = this
                    setContent(content)
                }
                return composeView
            }
            4 -> {
                composeView.apply {
                    nativeAdView.starRatingView = this
                    setContent(content)
                }
                return composeView
            }
            5 -> {
                composeView.apply {
                    nativeAdView.iconView = this
                    setContent(content)
                }
                return composeView
            }
            else -> {
                composeView.apply {
                    nativeAdView.storeView = this
                    setContent(content)
                }
                return composeView
            }
        }
    }
}
