/*
 * Pairs an image Uri with its ImageType and an optional Unsplash photo.
 */
package app.core

import android.net.Uri
import com.telvorix.alledor.unsplash.UnsplashPhoto

data class ImagePayload(
    val uri: Uri,
    val imageType: ImageType,
    val unsplashPhoto: UnsplashPhoto? = null
)
