/*
 * Identifies an image encoder by model and subfolder, and IP_ADAPTER_MULTI is one preset.
 */
package com.telvorix.alledor.domain.model

data class ImageEncoder(
    val model: String = "",
    val subfolder: String = ""
) {
    companion object {
        val IP_ADAPTER_MULTI = ImageEncoder(
            "example-user/IP-Adapter",
            "models/image_encoder"
        )
    }
}
