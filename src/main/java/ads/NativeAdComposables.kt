/*
 * Compose wrappers that place a Google Mobile Ads NativeAdView and its asset views in a Compose
 * layout through AndroidView. NativeAdViewLocal carries the enclosing NativeAdView down the tree,
 * and every composable except NativeAdPreview and the two labels reads it and throws
 * IllegalStateException when no ancestor provides one. Text-like assets each wrap a remembered
 * ComposeView in NativeAdViewBinder with a selector from 0 to 6. The icon and star rating views
 * pair a ContextViewFactory with a LookupPredictionContinuation update.
 */
package ads

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAdView
import app.lambda.ActionDispatcher

// The enclosing NativeAdView that the asset composables register their views with.
val NativeAdViewLocal = staticCompositionLocalOf<NativeAdView?> {
    // Default for trees with no provider; the readers below turn this null into an
    // IllegalStateException.
    null
}

/**
 * Builds its Android view through NativeAdBinder from content and the provided NativeAdView, and
 * passes an ActionDispatcher built from the same content as the update step.
 */
@Composable
fun NativeAdHost(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    // Keyed on nativeAd, so a different provided view gives a new factory object, while the same
    // view keeps the cached one across recompositions.
    val adViewFactory = remember(nativeAd) { NativeAdBinder(content, nativeAd) }
    // Remembered with no key, so the object built on first composition stays in use even if later
    // calls pass different content.
    val padding = remember { ActionDispatcher(content, 19) }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier,
        update = padding
    )
}

/**
 * Creates its own NativeAdView instead of reading NativeAdViewLocal, so it works with no provider
 * above it.
 */
@Composable
fun NativeAdPreview(
    content: @Composable (() -> Unit),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val adView = remember {
        NativeAdView(context).apply {
            // generateViewId returns an id that does not collide with build-generated resource
            // ids.
            id = View.generateViewId()
        }
    }
    val adViewFactory = remember(adView) {
        NativeAdBinder(adView, content)
    }
    // No update step is passed, so the view is set up only by the factory.
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Fixed "Ad" badge drawn in the theme's default button container and content colours.
 */
@Composable
fun NativeAdLabel(modifier: Modifier = Modifier) {
    val buttonColors = ButtonDefaults.buttonColors()
    Box(modifier = modifier.background(buttonColors.containerColor).clip(ButtonDefaults.shape)) {
        Text("Ad", color = buttonColors.contentColor)
    }
}

/**
 * Same badge style as NativeAdLabel, but with caller-supplied text and the standard button content
 * padding.
 */
@Composable
fun NativeAdTextLabel(text: String, modifier: Modifier = Modifier) {
    val buttonColors = ButtonDefaults.buttonColors()
    Box(
        modifier = modifier
            .background(buttonColors.containerColor)
            .clip(ButtonDefaults.shape)
            .padding(ButtonDefaults.ContentPadding)
    ) {
        Text(text, color = buttonColors.contentColor)
    }
}

/**
 * Creates its view with ContextViewFactory selector 1 and updates it with
 * LookupPredictionContinuation selector 0 against the provided NativeAdView;
 * NativeAdStarRatingView uses the same pair with the selectors swapped.
 */
@Composable
fun NativeAdIconView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on context, so a new context yields a new factory.
    val nativeAdImage = remember(context) { ContextViewFactory(context, 1) }
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val padding = remember(nativeAd) { LookupPredictionContinuation(nativeAd, 0) }
    AndroidView(
        factory = nativeAdImage,
        modifier = modifier,
        update = padding
    )
}

/**
 * Hands a ComposeView holding content, together with the provided NativeAdView, to
 * NativeAdViewBinder with selector 0.
 */
@Composable
fun NativeAdMediaView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    // Remembered with no key, so the same ComposeView and its generated id survive recomposition,
    // and each asset view gets its own id.
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    // Keyed on both views, so the binder is rebuilt only when either one changes.
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 0)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 1.
 */
@Composable
fun NativeAdHeadlineView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 1)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 2.
 */
@Composable
fun NativeAdBodyView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 2)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Creation uses ContextViewFactory selector 0 and updates use LookupPredictionContinuation
 * selector 1.
 */
@Composable
fun NativeAdStarRatingView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val nativeAdImage = remember(context) { ContextViewFactory(context, 0) }
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val padding = remember(nativeAd) { LookupPredictionContinuation(nativeAd, 1) }
    AndroidView(
        factory = nativeAdImage,
        modifier = modifier,
        update = padding
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 3.
 */
@Composable
fun NativeAdAdvertiserView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 3)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 4.
 */
@Composable
fun NativeAdPriceView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 4)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 5.
 */
@Composable
fun NativeAdCallToActionView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 5)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}

/**
 * Same pattern as NativeAdMediaView, with selector 6.
 */
@Composable
fun NativeAdStoreView(modifier: Modifier = Modifier, content: @Composable (() -> Unit)) {
    val nativeAd = NativeAdViewLocal.current
        ?: throw IllegalStateException("NativeAdView null")
    val context = LocalContext.current
    val nativeAdView = remember { ComposeView(context).apply { id = View.generateViewId() } }
    val adViewFactory = remember(nativeAd, nativeAdView) {
        NativeAdViewBinder(nativeAd, nativeAdView, content, 6)
    }
    AndroidView(
        factory = adViewFactory,
        modifier = modifier
    )
}
