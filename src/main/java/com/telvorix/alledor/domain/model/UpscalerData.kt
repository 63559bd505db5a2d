/*
 * Pairs an Android Uri with a callback string so they travel together.
 */
package com.telvorix.alledor.domain.model

import android.net.Uri

data class UpscalerData(
    val uri: Uri,
    val callback: String,
)
