package app.core

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.telvorix.alledor.unsplash.UnsplashPhoto

/**
 * Opens the Unsplash photo picker and hands the chosen photo to [callback]. Must be constructed
 * before the activity is started, since the launcher is registered on construction.
 */
class UserProvider(
    val activity: ComponentActivity,
) {
    /**
     * Receives the picked image's Uri and its UnsplashPhoto. Starts as a no-op, so a result
     * arriving before any request is dropped; a later request replaces it.
     */
    var callback: (Any?, Any?) -> Unit = { _, _ -> }

    /**
     * A cancelled picker, or a result without both the Uri and the photo, calls nothing.
     */
    val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // Both the result code and the Intent are checked, since a RESULT_OK result can still
        // carry no data.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // IntentCompat uses the typed extra lookup where the platform has it and the older
            // call otherwise.
            val photo = IntentCompat.getParcelableExtra(data, EXTRA_PHOTO, UnsplashPhoto::class.java)
            if (uri != null && photo != null) {
                // Both values are passed as Any?, so the receiver has to cast them back to Uri and
                // UnsplashPhoto.
                callback(uri, photo)
            }
        }
    }

    companion object {
        /** The result extra under which the picker returns the chosen UnsplashPhoto. */
        const val EXTRA_PHOTO = "unsplash_photo"
    }
}
