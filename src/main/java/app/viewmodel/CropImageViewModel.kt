package app.viewmodel

import androidx.lifecycle.ViewModel
import app.core.CropImageRequest
import com.telvorix.alledor.domain.logic.ImageSelection
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Passes each cropped image selection on to ImageManager, which uploads it.
 */
class CropImageViewModel : ViewModel() {
    /**
     * No replay: a selection emitted while nobody collects is lost.
     */
    val imageSelections = MutableSharedFlow<ImageSelection>()

    /**
     * Images picked for cropping; the crop view state follows the latest one.
     */
    val cropImageRequests = MutableSharedFlow<CropImageRequest>()
}
