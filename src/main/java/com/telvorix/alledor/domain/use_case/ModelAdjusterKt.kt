/*
 * Swaps IP-Adapter and ControlNet settings between XL and non-XL by replacing them with fixed
 * presets. An XL value becomes the non-XL preset and any other value becomes the XL preset, so
 * custom settings are not kept.
 */
@file:JvmName("ModelAdjusterKt")

package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.ControlnetModel
import com.telvorix.alledor.domain.model.IpAdapterModel
import com.telvorix.alledor.domain.model.Model

internal fun IpAdapterModel.reverseXl(): IpAdapterModel {
    return if (isXl()) {
        IpAdapterModel.IP_ADAPTER_MULTI_PLUS_FACE
    } else {
        IpAdapterModel.IP_ADAPTER_XL_MULTI_PLUS_FACE
    }
}

internal fun List<ControlnetModel>.reverseXl(): List<ControlnetModel> {
    return if (this.isXl()) {
        Model.ControlNet.controlnet
    } else {
        Model.ControlNetXL.controlnet
    }
}
