/*
 * Per-category score limits for text and images, plus overall caps on image and text scores, with
 * two preset filters.
 */
package com.telvorix.alledor.domain.model

data class NSFWFilter(
    val profanity: Float = 0.35f,
    val sexuallyExplicit: Float = 0.35f,
    val toxicity: Float = 0.32f,
    val severeToxicity: Float = 0.15f,
    val threat: Float = 0.32f,
    val porn: Float = 0.4f,
    val sexy: Float = 0.4f,
    val hentai: Float = 0.8f,
    val maxImageScore: Float = Float.MAX_VALUE,
    val maxTextScore: Float = Float.MAX_VALUE
) {
    companion object {
        /**
         * Preset with tighter limits than the defaults, and both overall caps set to 0.5.
         */
        val MINOR_FILTER = NSFWFilter(
            0.25f, 0.2f, 0.2f, 0.1f,
            0.25f, 0.2f, 0.2f, 0.2f,
            0.5F, 0.5F
        )
        /**
         * Every limit is 1 and neither overall cap applies.
         */
        val MAX_FILTER = NSFWFilter(
            1f, 1f, 1f, 1f,
            1f, 1f, 1f, 1f,
            Float.MAX_VALUE, Float.MAX_VALUE
        )
    }
}
