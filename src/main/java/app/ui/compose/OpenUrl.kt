package app.ui.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in whatever app handles it; nothing happens when no app can.
 */
fun openUrl(url: String, context: Context) {
    // Only ActivityNotFoundException is caught, so any other failure to start the activity still
    // propagates.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No browser or store app installed
    }
}
