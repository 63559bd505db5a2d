@file:JvmName("ControlnetKt")

package com.telvorix.alledor.domain.model

import java.util.UUID

// Same inputs always give the same id
internal fun createId(
    preprocessor: String,
    scale: Float,
    image_url: String
) = UUID.nameUUIDFromBytes("$preprocessor$scale$image_url".toByteArray()).toString()
