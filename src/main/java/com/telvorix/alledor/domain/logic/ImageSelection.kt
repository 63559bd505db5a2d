/*
 * Bundles the event an image came from with its image type, the argument that
 * BusinessLogic.selectImage takes.
 */
package com.telvorix.alledor.domain.logic

import app.core.ImageSelectionDefaults
import app.core.ImageType
import app.viewmodel.AlleDorEvent
import app.viewmodel.EmptySelection

data class ImageSelection(
    val imageSource: AlleDorEvent,
    val imageType: ImageType,
) {
    companion object {
        /**
         * Ready-made value that pairs EmptySelection with ImageSelectionDefaults, so callers need
         * not build an empty selection themselves.
         */
        val Default = ImageSelection(EmptySelection, ImageSelectionDefaults)
    }
}
