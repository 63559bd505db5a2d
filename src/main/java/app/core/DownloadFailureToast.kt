package app.core

import android.content.Context
import android.widget.Toast

/**
 * Shows the short "download failed" toast; Toast needs a Looper, so call it on the main thread.
 */
internal fun Context.displayToastDownloadFailure() {
    // LENGTH_SHORT: the message shows briefly and needs no dismissal.
    Toast.makeText(this, "Failed to download image", Toast.LENGTH_SHORT).show()
}
