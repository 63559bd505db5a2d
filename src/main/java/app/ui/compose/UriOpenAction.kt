/*
 * Wraps a URI and a UriHandler as a no-argument callback whose opening behaviour depends on mode.
 */
package app.ui.compose

import androidx.compose.ui.platform.UriHandler

class UriOpenAction(
    val uri: String,
    val uriLauncher: UriHandler,

    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Mode 7 opens directly and ignores exceptions, and the two-argument constructor uses 7.
        // Mode 10 skips empty URIs, and any other value always calls openUri.
        when (mode) {
            7 -> try {
                uriLauncher.openUri(uri)
            } catch (e: Exception) {
            }

            10 -> if (uri.isNotEmpty()) openUri(uriLauncher, uri)
            else -> {
                openUri(uriLauncher, uri)
            }
        }
    }

    constructor(uriLauncher: UriHandler, uri: String) : this(
        uri, uriLauncher, 7
    )
}
