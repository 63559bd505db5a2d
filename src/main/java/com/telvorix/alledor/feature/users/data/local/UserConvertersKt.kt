package com.telvorix.alledor.feature.users.data.local

import builders.JsonFactory
import com.telvorix.alledor.domain.model.UserProfile
import json.JsonCodec
import json.JsonEngine
import json.JsonEngineBuilder
import jsonutil.JsonUtil

private val moshiDelegate = lazy {
    val builder = JsonEngineBuilder(0)
    JsonFactory.create(builder, builder)
}

private fun getMoshi(): JsonEngine = moshiDelegate.value

/**
 * The adapter is built once on first use and reused by every converter call.
 */
private val userProfileAdapterDelegate = lazy {
    getMoshi()
        .adapter<UserProfile>(UserProfile::class.java, JsonUtil.NO_ANNOTATIONS)
}

internal fun getUserProfileAdapter(): JsonCodec<UserProfile> = userProfileAdapterDelegate.value
