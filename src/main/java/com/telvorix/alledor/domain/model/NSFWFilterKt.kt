/*
 * Reports whether a prediction's prompt has an initial image or any IP-adapter image.
 */
package com.telvorix.alledor.domain.model

fun Prediction.hasImages() = prompt.init_image.isNotEmpty()
    || prompt.ip_adapter.images.isNotEmpty()
