/*
 * Describes one controlnet input. Unless an id is passed, it is derived from preprocessor, scale
 * and image URL, so equal inputs share an id while processed URL and estimate do not affect it.
 */
package com.telvorix.alledor.domain.model

data class Controlnet(
    val preprocessor: String = "",
    val scale: Float = 0.75f,
    val image_url: String = "",
    val processed_image_url: String = "",
    val estimate: Estimate = Estimate.DEFAULT,
    val id: String = createId(preprocessor, scale, image_url)) {

    companion object {
        const val OpenPose = "openpose"
        const val Canny = "canny"
        const val Depth = "depth"
        val MODELS = listOf(OpenPose, Canny, Depth)
    }
}
