/*
 * Classifies models by their pipeline text and tells whether pipelines, IP-Adapter weights and
 * ControlNet lists are XL. ControlNet and IP-Adapter kinds match by case-insensitive substring,
 * while text-to-image needs an exact constant.
 */
@file:JvmName("ModelValidatorKt")

package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.ControlnetModel
import com.telvorix.alledor.domain.model.IpAdapterModel
import com.telvorix.alledor.domain.model.Model

internal fun Model.isControlNetModel() =
    pipeline.lowercase().contains("controlnet")

internal fun Model.isIpAdapterModel() =
    pipeline.lowercase().contains("ipadapter")

internal fun Model.isText2ImageModel(): Boolean {
    return pipeline == Model.PipelineText2Img ||
            pipeline == Model.PipelineXLText2Img
}

fun IpAdapterModel.isXl() =
    weight_name == IpAdapterModel.IP_ADAPTER_XL_MULTI_PLUS_FACE.weight_name

/**
 * A list counts as XL only when it equals the XL preset element by element and in the same order.
 */
fun List<ControlnetModel>.isXl(): Boolean {
    return this == Model.ControlNetXL.controlnet
}

/**
 * Any string containing "xl" in any letter case counts as XL, for example "SDXL-base".
 */
fun String.isXl(): Boolean {
    return lowercase().contains("xl")
}
