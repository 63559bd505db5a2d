/*
 * Builds one Moshi instance and one upload adapter lazily, on first use, and shares them with the
 * Room converters.
 */
@file:JvmName("UploadConvertersKt")

package com.telvorix.alledor.feature.uploads.data.local

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto
import com.telvorix.alledor.util.FirebaseTimestampAdapter

private val moshi by lazy {
    provideMoshi()
}
/**
 * This is internal so that UploadConverters in this package can reach it; the first access also
 * builds moshi.
 */
internal val uploadAdapter by lazy {
    provideUploadAdapter()
}
private fun provideMoshi() = Moshi
    .Builder()
    .add(FirebaseTimestampAdapter())
    .add(KotlinJsonAdapterFactory())
    .build()

private fun provideUploadAdapter() =
    moshi.adapter(FirebaseImageUploadDto::class.java)
