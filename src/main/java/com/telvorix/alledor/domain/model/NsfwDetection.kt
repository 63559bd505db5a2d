/*
 * Holds five per-category scores that default to 0.0; MAX_NSFW_DETECTION sets every category to
 * 1.0.
 */
package com.telvorix.alledor.domain.model

data class NsfwDetection(
    val drawings: Double = 0.0,
    val hentai: Double = 0.0,
    val neutral: Double = 0.0,
    val porn: Double = 0.0,
    val sexy: Double = 0.0,
) {
    companion object {
        val Default = NsfwDetection()
        val MAX_NSFW_DETECTION = NsfwDetection(1.0, 1.0, 1.0, 1.0, 1.0)
    }
}
