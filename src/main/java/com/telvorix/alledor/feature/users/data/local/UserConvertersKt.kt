/*
 * Builds one Moshi instance with Kotlin reflection support and one UserProfile adapter, each
 * created lazily on first use.
 */
package com.telvorix.alledor.feature.users.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.model.UserProfile

private val moshiDelegate = lazy {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory()).build()
}

private fun getMoshi(): Moshi = moshiDelegate.value

/**
 * lazy's default synchronized mode means concurrent first calls still share one adapter.
 */
private val userProfileAdapterDelegate = lazy {
    getMoshi()
        .adapter<UserProfile>(UserProfile::class.java)
}

internal fun getUserProfileAdapter(): JsonAdapter<UserProfile> = userProfileAdapterDelegate.value
