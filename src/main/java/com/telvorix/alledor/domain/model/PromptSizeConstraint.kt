/*
 * Holds the width and height bounds for a prompt, 512 to 1536 by default, and a flag for using the
 * image's own size.
 */
package com.telvorix.alledor.domain.model

data class PromptSizeConstraint(
    val maxWidth: Int = DEFAULT_MAX_SIZE,
    val maxHeight: Int = DEFAULT_MAX_SIZE,
    val minWidth: Int = DEFAULT_MIN_SIZE,
    val minHeight: Int = DEFAULT_MIN_SIZE,
    val useImageSize: Boolean = DEFAULT_USE_IMAGE_SIZE
) {
    companion object {
        private const val DEFAULT_MAX_SIZE = 1536
        private const val DEFAULT_MIN_SIZE = 512
        private const val DEFAULT_USE_IMAGE_SIZE = false
    }
}
