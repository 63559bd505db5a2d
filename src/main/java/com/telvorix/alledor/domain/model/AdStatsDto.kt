/*
 * Nullable mirror of AdStats: toAdStats turns any missing field into zero, while fromAdStats
 * copies every field, so converting AdStats to the DTO and back gives an equal value.
 */
package com.telvorix.alledor.domain.model

data class AdStatsDto(
    val interstitialViews: Int? = null,
    val rewardedViews: Int? = null,
    val bannerViews: Int? = null,
    val nativeViews: Int? = null,
    val lastAdViewedAt: Long? = null,
) {
    /**
     * Each null becomes zero, so a DTO holding only bannerViews = 3 yields AdStats(0, 0, 3, 0,
     * 0L).
     */
    fun toAdStats(): AdStats {
        return AdStats(
            interstitialViews ?: 0,
            rewardedViews ?: 0,
            bannerViews ?: 0,
            nativeViews ?: 0,
            lastAdViewedAt ?: 0L
        )
    }

    companion object {
        /**
         * Copies the five fields in constructor order, so the result never holds nulls.
         */
        fun fromAdStats(adStats: AdStats): AdStatsDto {
            return AdStatsDto(
                adStats.interstitialViews,
                adStats.rewardedViews,
                adStats.bannerViews,
                adStats.nativeViews,
                adStats.lastAdViewedAt
            )
        }
    }
}
