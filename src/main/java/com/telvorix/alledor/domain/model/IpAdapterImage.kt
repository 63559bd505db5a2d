/*
 * Describes one IP adapter image, given a random UUID id unless one is passed in. addWeightName
 * returns a copy whose weight_name is set from the image's type and the pipeline name, leaving the
 * original unchanged.
 */
package com.telvorix.alledor.domain.model

import java.util.UUID

data class IpAdapterImage(
    val id: String = UUID.randomUUID().toString(),
    val weight_name: String = "",
    val url: String = "",
    val type: String = ""
){
    companion object {
        const val TYPE_FACE = "face"
        const val TYPE_STYLE = "style"

        /* Adds the weight_name to the IpImage based off the type */
        private fun convertStandardPipeline(ipAdapterImage: IpAdapterImage): IpAdapterImage {
            // Style and face get the standard weight files; any other type gets an empty
            // weight_name.
            return when(ipAdapterImage.type) {
                TYPE_STYLE -> ipAdapterImage.copy(weight_name = IpAdapterModel.IP_STYLE_WEIGHT)
                TYPE_FACE -> ipAdapterImage.copy(weight_name = IpAdapterModel.IP_FACE_WEIGHT)
                else -> ipAdapterImage.copy(weight_name = "")
            }
        }

        private fun convertXLPipeline(ipAdapterImage: IpAdapterImage): IpAdapterImage {
            // Same mapping as the standard case, but it uses the XL weight files.
            return when(ipAdapterImage.type) {
                TYPE_STYLE -> ipAdapterImage.copy(weight_name = IpAdapterModel.IP_XL_STYLE_WEIGHT)
                TYPE_FACE -> ipAdapterImage.copy(weight_name = IpAdapterModel.IP_XL_FACE_WEIGHT)
                else -> ipAdapterImage.copy(weight_name = "")
            }
        }

        fun addWeightName(ipAdapterImage: IpAdapterImage, pipeline: String): IpAdapterImage {
            // Any pipeline name containing "XL" takes the XL mapping, and the match is
            // case-sensitive; e.g. "SDXL" does, "sdxl" does not.
            return if(pipeline.contains("XL")) {
                convertXLPipeline(ipAdapterImage)
            } else {
                convertStandardPipeline(ipAdapterImage)
            }
        }
    }
}
