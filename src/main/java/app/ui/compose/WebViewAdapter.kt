package app.ui.compose

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope

/**
 * Lambdas around a WebView: kind 0 is the DisposableEffect body,
 * any other kind is the AndroidView factory returning the view.
 */
class WebViewAdapter(
    private val webView: WebView,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (kind) {
            // The view is destroyed when the effect leaves composition; no other code here
            // releases it.
            0 -> (value as DisposableEffectScope).onDispose { webView.destroy() }
            else -> {
                // Throws ClassCastException if a factory call passes a non-Context value.
                value as Context
                webView
            }
        }
}
