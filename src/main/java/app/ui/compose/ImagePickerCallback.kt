package app.ui.compose

import android.net.Uri
import app.core.CropAspectRatio
import app.core.CropImageAction
import app.core.CropRequest
import app.imagesource.DialogIconSelected
import app.viewmodel.UriInput
import com.telvorix.alledor.domain.logic.ImageSelection

/**
 * Handles an image chosen by the user. [kind] 0 opens the cropper for the picked Uri,
 * 1 selects the picked Uri, any other value selects an image given by its url.
 */
class ImagePickerCallback(
    val tertiary: BusinessLogic2,
    val secondary: ImageSelection,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * invoke must receive a Uri for kinds 0 and 1 and a String for any other kind. A wrong type
     * throws ClassCastException.
     */
    override fun invoke(primary: Any?) {
        when (kind) {
            0 -> {
                val uri = primary as Uri
                val reporter = tertiary as NavigationHost
                // Navigates back before opening the cropper, so the picker screen is removed first
                // and the crop screen takes its place.
                reporter.back()
                val url = uri.toString()
                val imageType = secondary.imageType
                // The crop keeps the image type of the original selection, so the result goes to
                // the same target.
                val request = CropRequest(url, CropAspectRatio.DEFAULT, false, imageType)
                reporter.onAppAction(CropImageAction(request))
            }
            // Unlike the other kinds, this does not navigate back before selecting the image.
            1 -> {
                val uri = primary as Uri
                val selection = ImageSelection(DialogIconSelected(uri), secondary.imageType)
                (tertiary as NavigationHost).selectImage(selection)
            }
            else -> {
                val url = primary as String
                val reporter = tertiary as NavigationHost
                reporter.back()
                reporter.selectImage(ImageSelection(UriInput(url), secondary.imageType))
            }
        }
    }

}
