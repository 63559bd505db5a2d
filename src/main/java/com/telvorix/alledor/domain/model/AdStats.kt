/*
 * Immutable per-format ad view counts and a last-view Long, all defaulting to zero.
 */
package com.telvorix.alledor.domain.model

data class AdStats(
    val interstitialViews: Int = 0,
    val rewardedViews: Int = 0,
    val bannerViews: Int = 0,
    val nativeViews: Int = 0,
    val lastAdViewedAt: Long = 0L,
)
