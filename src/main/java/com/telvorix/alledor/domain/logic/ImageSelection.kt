package com.telvorix.alledor.domain.logic

import core.DefaultImageType
import app.core.ImageType
import app.viewmodel.AlleDorEvent
import viewmodel.DefaultImageSource

data class ImageSelection(
    val imageSource: AlleDorEvent,
    val imageType: ImageType,
) {
    companion object {
        /**
         * Starting selection built from the default image source and default image type.
         */
        val Default = ImageSelection(DefaultImageSource, DefaultImageType)
    }
}
