/*
 * Nullable copy of the per-category limits, without the overall caps; converting fills any null
 * with the default the filter uses.
 */
package com.telvorix.alledor.domain.model

data class NSFWFilterDto(
    val profanity: Float? = 0.35f,
    val sexuallyExplicit: Float? = 0.35f,
    val toxicity: Float? = 0.32f,
    val severeToxicity: Float? = 0.15f,
    val threat: Float? = 0.32f,
    val porn: Float? = 0.4f,
    val sexy: Float? = 0.4f,
    val hentai: Float? = 0.8f
) {
    fun toNSFWFilter(): NSFWFilter {
        // The caps are not passed, so the result always has Float.MAX_VALUE for both.
        return NSFWFilter(
            profanity = profanity ?: 0.35f,
            sexuallyExplicit = sexuallyExplicit ?: 0.35f,
            toxicity = toxicity ?: 0.32f,
            severeToxicity = severeToxicity ?: 0.15f,
            threat = threat ?: 0.32f,
            porn = porn ?: 0.4f,
            sexy = sexy ?: 0.4f,
            hentai = hentai ?: 0.8f
        )
    }
}
