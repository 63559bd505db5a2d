/*
 * Image dimensions in pixels, 256 by 256 by default.
 */
package com.telvorix.alledor.domain.model

data class ImageSize(val width: Int = 256, val height: Int = 256) {
    /**
     * Returns the shorter side, so 640 by 480 gives 480.
     */
    fun min() = Math.min(width, height)
}
