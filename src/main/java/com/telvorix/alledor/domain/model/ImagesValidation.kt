/*
 * Records whether each of four image inputs can be downloaded; every flag starts true.
 */
package com.telvorix.alledor.domain.model

data class ImagesValidation(
    val initImageDownloadable: Boolean = true,
    val maskImageDownloadable: Boolean = true,
    val controlnetImagesDownloadable: Boolean = true,
    val ipAdapterImagesDownloadable: Boolean = true
) {
    /**
     * Valid only when all four flags are true.
     */
    fun isValid() =
        initImageDownloadable && maskImageDownloadable && controlnetImagesDownloadable && ipAdapterImagesDownloadable
}
