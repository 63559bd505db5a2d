package com.telvorix.alledor.domain

import com.telvorix.alledor.domain.logic.PromptUpdate

/**
 * Encapsulates the result of prompt adjustment logic as a list of update actions.
 */
data class PromptAdjustment(
    val promptUpdates: List<PromptUpdate>,
)
