package app.ui.compose

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation

class LinkConsumer(
    val target: Any?, val kind: Int,
) {
    fun onLink(link: LinkAnnotation) {
        // Links that are not e1.k are ignored in both branches, so other link kinds produce no
        // action.
        when (kind) {
            0 -> {
                val handler = target as UriHandler
                if (link is LinkAnnotation.Url) PredictionScreens.openUri(handler, link.url)
            }

            else -> {
                val action = target as Function1<Any?, Any?>
                if (link is LinkAnnotation.Url) action(link.url)
            }
        }
    }
}
