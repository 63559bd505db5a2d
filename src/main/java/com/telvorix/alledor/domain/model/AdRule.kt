package com.telvorix.alledor.domain.model

/**
 * Data class representing a rule for an ad
 * @param rate the ad is allowed on every rate-th prediction
 * @param min the minimum number of predictions
 * @param max the maximum number of predictions
 * @param cyclePattern repeating pattern of flags, non-zero allows the ad
 */
data class AdRule(
    val rate: Int = 1,
    val min: Int = 0,
    val max: Int = Int.MAX_VALUE,
    val cyclePattern: List<Int> = listOf()
) {
    init {
        require(rate > 0)
    }

    /**
     * Pattern index is 1-based on the prediction count: with pattern [0,1], prediction 1 maps to
     * index 0 and prediction 2 to index 1. A count of 0 or below gives a negative index and would
     * throw.
     */
    private fun evaluateCyclePattern(totalPredictions: Int): Boolean {
        if (cyclePattern.isEmpty()) return false
        val index = (totalPredictions - 1) % cyclePattern.size
        return cyclePattern[index] != 0
    }

    fun isAllowed(
        totalPredictions: Int
    ): Boolean {
        // min and max are inclusive bounds; the cycle pattern can allow predictions that the rate
        // alone would not.
        if (totalPredictions > max || totalPredictions < min) return false
        return totalPredictions % rate == 0 || evaluateCyclePattern(totalPredictions)
    }
}
