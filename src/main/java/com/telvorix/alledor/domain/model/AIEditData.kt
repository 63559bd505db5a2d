/*
 * Groups an image Uri, a callback string, an AIEditAction and a Prediction.
 */
package com.telvorix.alledor.domain.model

import android.net.Uri

data class AIEditData(
    val uri: Uri,
    val callback: String,
    val aiEditAction: AIEditAction,
    val prediction: Prediction
)
