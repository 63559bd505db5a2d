/*
 * Builds a MediaImage from a picked Uri and hands it to the picker host, reading the image size on
 * the IO dispatcher.
 */
package app.core

import android.net.Uri
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.model.ImageSize
import com.telvorix.alledor.domain.model.MediaImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaImageLoaderHelper {
    suspend operator fun MainActivity.invoke(downstream: ImagePickerHost, uri: Uri) {
        val imageSize = withContext(Dispatchers.IO) {
            loadImageSize(uri)
        }
        val mediaImage = MediaImage(
            uri = uri,
            imageSize = imageSize ?: ImageSize(0, 0)
        )
        downstream.onImageLoaded(mediaImage)
    }
}
