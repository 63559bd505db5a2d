/*
 * Holds IP adapter settings whose scale list keeps the style scale at index 0 and the face scale
 * at index 1. getScale reads a scale by type through typeToIndex, and copyWithScaleChange rebuilds
 * the two-entry list with one side replaced. Two preset models pair the style and face weight
 * files for the standard and XL pipelines.
 */
package com.telvorix.alledor.domain.model

import app.ui.compose.ScaleChangeData

data class IpAdapterModel(
    val model: String = "",
    val subfolder: String = "",
    val weight_name: List<String> = emptyList(),
    val scale: List<Float> = listOf(0.5f, 0.5f),
) {
    fun getScale(type: String): Float {
        // With fewer than two entries, every type reads DEFAULT_SCALE instead of indexing the
        // list.
        return if (scale.size < 2) {
            DEFAULT_SCALE
        } else {
            scale[typeToIndex(type)]
        }
    }

    fun copyWithScaleChange(
        scaleChangeData: ScaleChangeData
    ): IpAdapterModel {
        val scale = scaleChangeData.scale
        // Both current values are read first so the untouched side carries over; e.g. [0.3, 0.7]
        // with a face change to 0.9 gives [0.3, 0.9].
        val styleScale = getScale(IpAdapterImage.TYPE_STYLE)
        val faceScale = getScale(IpAdapterImage.TYPE_FACE)
        // Any type other than face or style replaces the face entry, the same as face.
        return when (scaleChangeData.type) {
            IpAdapterImage.TYPE_FACE -> {
                copy(scale = listOf(styleScale, scale))
            }
            IpAdapterImage.TYPE_STYLE -> {
                copy(scale = listOf(scale, faceScale))
            }
            else -> copy(scale = listOf(styleScale, scale))
        }
    }

    companion object {
        /* Scale used when fewer than two scales are set */
        const val DEFAULT_SCALE = 0.5f

        const val IP_XL_STYLE_WEIGHT = "ip-adapter-plus_sdxl_vit-h.safetensors"
        const val IP_XL_FACE_WEIGHT = "ip-adapter-plus-face_sdxl_vit-h.safetensors"
        const val IP_STYLE_WEIGHT = "ip-adapter-plus_sd15.safetensors"
        const val IP_FACE_WEIGHT = "ip-adapter-plus-face_sd15.safetensors"

        // "style", "face"
        fun typeToIndex(type: String): Int {
            // Only the exact string "style" maps to 0; every other value, including unknown types,
            // maps to 1.
            return if (type.equals(IpAdapterImage.TYPE_STYLE)) {
                0
            } else {
                1
            }
        }

        fun indexToType(index: Int): String {
            return if (index == 0) {
                IpAdapterImage.TYPE_STYLE
            } else {
                IpAdapterImage.TYPE_FACE
            }
        }

        /* Multi Ip adapter model for the standard pipeline */
        val IP_ADAPTER_MULTI_PLUS_FACE = IpAdapterModel(
            model = "frankjoshua/IP-Adapter",
            subfolder = "models",
            weight_name = listOf(IP_STYLE_WEIGHT, IP_FACE_WEIGHT)
        )

        /* Multi Ip adapter model for the XL pipeline */
        val IP_ADAPTER_XL_MULTI_PLUS_FACE = IpAdapterModel(
            model = "frankjoshua/IP-Adapter",
            subfolder = "sdxl_models",
            weight_name = listOf(IP_XL_STYLE_WEIGHT, IP_XL_FACE_WEIGHT)
        )
    }
}
