/*
 * Logs a crop event, then emits a crop request for a picked image, using the image's own
 * proportions as the aspect ratio.
 */
package app.core

import app.viewmodel.CropImageEvent
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.model.MediaImage

internal suspend fun MainActivity.imageSelectionHandler(
    mediaImage: MediaImage,
    imageType: ImageType,
) {
    viewModelProvider.eventLogger.logEvent(CropImageEvent)
    val cropRequest = CropImageRequest(
        uri = mediaImage.uri.toString(),
        aspectRatio = mediaImage.takeIf {
            // A zero side would divide by zero, so such images fall back to
            // CropAspectRatio.DEFAULT; a 400x200 image gives x=2.0, y=0.5.
            it.imageSize.width != 0 && it.imageSize.height != 0
        }
            ?.let {
                CropAspectRatio(
                    x = it.imageSize.width / it.imageSize.height.toFloat(),
                    y = it.imageSize.height / it.imageSize.width.toFloat()
                )
            } ?: CropAspectRatio.DEFAULT,
        matchPrompt = imageType == ImageSelectionDefaults,
        imageType = imageType,
    )
    viewModelProvider.mediaViewModel.cropImageRequests.emit(cropRequest)
}
