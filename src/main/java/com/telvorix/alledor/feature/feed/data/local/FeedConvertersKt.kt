@file:JvmName("FeedConvertersKt")

package com.telvorix.alledor.feature.feed.data.local

import A.i_2
import R8.L_2
import R8.O_2
import R8.u_2
import com.telvorix.alledor.domain.model.PredictionListing

/**
 * Built lazily on first use, then reused for every conversion.
 */
private val moshi: O_2 by lazy {
    val builder = L_2(0)
    i_2.d(builder, builder)
}

/**
 * A single adapter instance is shared by both FeedConverters directions.
 */
internal val predictionListingAdapter: u_2<PredictionListing> by lazy {
    moshi.a(PredictionListing::class.java, T8.f_2.a)
}
