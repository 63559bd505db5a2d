/*
 * Holds one Moshi instance and one PredictionListing adapter. Both are built lazily on first use
 * and shared by every SearchConverters instance.
 */
@file:JvmName("SearchConvertersKt")

package com.telvorix.alledor.feature.search.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.telvorix.alledor.domain.model.PredictionListing

private val moshi: Moshi by lazy {
    Moshi.Builder().build()
}

internal val predictionListingAdapter: JsonAdapter<PredictionListing> by lazy {
    moshi.adapter(PredictionListing::class.java)
}
