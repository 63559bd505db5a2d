package app.core

/**
 * The proportions a crop frame keeps: x is width over height and y its inverse; ratio is the one
 * the crop view uses.
 */
data class CropAspectRatio(val x: Float, val y: Float) {
    /**
     * The crop view gets width over height; a 16:9 frame gives about 1.78.
     */
    val ratio: Float get() = x

    companion object {
        val DEFAULT = CropAspectRatio(1f, 1f)
    }
}
