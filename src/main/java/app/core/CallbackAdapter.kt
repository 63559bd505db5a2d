/*
 * Adapts a two-argument callback by casting its untyped arguments by id before forwarding them. Id
 * 0 forwards a Uri and photo, and id 2 a trigger word and flag. Id 1 and any other id read the
 * pair as a Composer and a change mask, and call the callback with 0 only when the composer says
 * to execute; otherwise they skip to the group's end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import android.net.Uri
import com.telvorix.alledor.unsplash.UnsplashPhoto
import androidx.compose.runtime.Composer

class CallbackAdapter(
    private val id: Int,
    private val callback: (Any?, Any?) -> Unit
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                val uri = p1 as Uri
                val unsplashPhoto = p2 as UnsplashPhoto
                callback(uri, unsplashPhoto)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The mask's low two bits decide this: with changed 2 the check is false with 0,
                // while with changed 1 it is true with 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    callback(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val triggerWord = p1 as String
                val enabled = p2 as Boolean
                callback(triggerWord, enabled)
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    callback(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
