/*
 * Nullable form of UserStats; missing counts become 0 when converted, and the three counts are
 * copied back unchanged.
 */
package com.telvorix.alledor.domain.model

data class UserStatsDto(
    val predictions: Int? = null,
    val privatePredictions: Int? = null,
    val deletedPredictions: Int? = null
) {
    /**
     * Example: predictions 3 and the others null give UserStats(3, 0, 0), whose totalPredictions
     * is 3.
     */
    fun toUserStats(): UserStats = UserStats(
        predictions = predictions ?: 0,
        privatePredictions = privatePredictions ?: 0,
        deletedPredictions = deletedPredictions ?: 0
    )

    companion object {
        // totalPredictions is computed, so only the three stored counts are copied.
        fun fromUserStats(userStats: UserStats): UserStatsDto = UserStatsDto(
            predictions = userStats.predictions,
            privatePredictions = userStats.privatePredictions,
            deletedPredictions = userStats.deletedPredictions
        )
    }
}
