/*
 * Parses a relayed JSON payload into a controlnet result and turns it into a Controlnet, using one
 * Moshi adapter with Kotlin reflection support.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter


data class ControlnetResult(
    val id: String = "",
    val controlnet: Controlnet = Controlnet(),
    val status: String = "",
    val estimate: Estimate = Estimate.DEFAULT, ) {

    /**
     * Takes id and estimate from the result rather than the nested controlnet, so the id is kept
     * as given, not rederived from inputs.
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

        private val adapter: JsonAdapter<ControlnetResult> = Moshi.Builder().let { builder ->
            builder.add(KotlinJsonAdapterFactory()).build()
        }.adapter(ControlnetResult::class.java)

        fun fromMessageRelay(messageRelay: MessageRelay): ControlnetResult {
            return try {
                // A null parse or any thrown exception yields an all-default result, so callers
                // never see a failure.
                adapter.fromJson(messageRelay.data) ?: ControlnetResult()
            } catch (e: Exception) {
                ControlnetResult()
            }
        }

    }
}
