package com.telvorix.alledor.domain.model

import A.i_2
import R8.L_2
import R8.u_2
import T8.f_2

data class ControlnetResult(
    val id: String = "",
    val controlnet: Controlnet = Controlnet(),
    val status: String = "",
    val estimate: Estimate = Estimate.DEFAULT, ) {

    /**
     * Keeps this result's id, not one derived from the controlnet fields.
     */
    fun toControlNet() = Controlnet(
        estimate = estimate,
        id = id,
        preprocessor = controlnet.preprocessor,
        processed_image_url = controlnet.processed_image_url,
        scale = controlnet.scale,
        image_url = controlnet.image_url
    )

    companion object {

        private val adapter: u_2<ControlnetResult> = L_2(0).let { builder ->
            i_2.d(builder, builder)
        }.b(ControlnetResult::class.java, f_2.a, null)

        // A null result or any parse exception returns a default result with an empty id and
        // status, so this never throws.
        fun fromMessageRelay(messageRelay: MessageRelay): ControlnetResult {
            return try {
                adapter.fromJson(messageRelay.data) ?: ControlnetResult()
            } catch (e: Exception) {
                ControlnetResult()
            }
        }

    }
}
