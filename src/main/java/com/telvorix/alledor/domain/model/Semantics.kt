package com.telvorix.alledor.domain.model

/**
 * Text moderation scores of a prediction's prompt, each from 0 to 1; every score starts at 0.
 */
data class Semantics(
    val profanity: Double = 0.0,
    val sexuallyExplicit: Double = 0.0,
    val toxicity: Double = 0.0,
    val severeToxicity: Double = 0.0,
    val threat: Double = 0.0,
) {
    companion object {
        /**
         * Shared all-zero instance. It equals any Semantics() because data class equality compares
         * the fields.
         */
        val DEFAULT = Semantics()
    }
}
