/*
 * Builds one Moshi instance on first use, with the reflection-based Kotlin adapter factory, and
 * from it the PredictionListing adapter that FeedConverters uses in both directions.
 */
@file:JvmName("FeedConvertersKt")

package com.telvorix.alledor.feature.feed.data.local

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.telvorix.alledor.domain.model.PredictionListing

private val moshi: Moshi by lazy {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory()).build()
}

internal val predictionListingAdapter: JsonAdapter<PredictionListing> by lazy {
    moshi.adapter(PredictionListing::class.java)
}
