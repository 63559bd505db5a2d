/*
 * Turns a MessageRelay, which is a type string plus JSON text, into a PredictionUpdateMessage
 * holding an id and a flat list of PredictionUpdate values. fromMessageRelay picks a Moshi adapter
 * by the relay type and decodes the text into one PredictionUpdateMessagePayload subclass. It then
 * maps that payload into a message. The updates type carries nested relays, which are parsed
 * recursively and flattened into one list. Any exception, including an unknown type, is logged and
 * turns into an empty message.
 */
package com.telvorix.alledor.domain.model

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.logic.PredictionUpdate

/**
 * Both fields have defaults, so the catch branch can return PredictionUpdateMessage() with an
 * empty id and no updates.
 */
data class PredictionUpdateMessage(
    val id: String = "",
    val predictionUpdates: List<PredictionUpdate> = emptyList(),
) {
    companion object {
        /**
         * These values are matched exactly against MessageRelay.type in fromMessageRelay; a type
         * not listed here takes the throwing else branch.
         */
        const val RELAY_TYPE_ESTIMATE = "prediction_estimate"
        const val RELAY_TYPE_IMAGE = "prediction_image"
        const val RELAY_TYPE_NSFW_DETECTION = "prediction_nsfw_detection"
        const val RELAY_TYPE_NUDE_DETECTION = "prediction_nude_detection"
        const val RELAY_TYPE_STATUS = "prediction_status"
        const val RELAY_TYPE_UPDATES = "prediction_updates"

        /**
         * Each adapter is built once, when the companion is initialised, and reused on every call.
         * KotlinJsonAdapterFactory lets Moshi apply the Kotlin constructor defaults for fields
         * missing from the JSON.
         */
        private val estimateAdapter =
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build().adapter(PredictionUpdateMessagePayload.Estimate::class.java)
        private val imageAdapter =
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build().adapter(PredictionUpdateMessagePayload.Image::class.java)
        private val statusAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(PredictionUpdateMessagePayload.Status::class.java)
        private val nsfwAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(PredictionUpdateMessagePayload.NsfwDetection::class.java)
        private val nudeAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(PredictionUpdateMessagePayload.NudeDetection::class.java)
        private val updatesAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(PredictionUpdateMessagePayload.Updates::class.java)

        fun fromMessageRelay(messageRelay: MessageRelay): PredictionUpdateMessage {
            return try {
                when (messageRelay.type) {
                    RELAY_TYPE_UPDATES -> {
                        // fromJson gives null when the JSON is the literal null, so the elvis
                        // falls back to a payload built from its defaults, with an empty id and an
                        // empty list.
                        updatesAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.Updates()
                    }

                    RELAY_TYPE_IMAGE -> {
                        imageAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.Image()
                    }

                    RELAY_TYPE_NUDE_DETECTION -> {
                        nudeAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.NudeDetection()
                    }

                    RELAY_TYPE_ESTIMATE -> {
                        estimateAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.Estimate()
                    }

                    RELAY_TYPE_STATUS -> {
                        statusAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.Status()
                    }

                    RELAY_TYPE_NSFW_DETECTION -> {
                        nsfwAdapter.fromJson(messageRelay.data) ?:
                                PredictionUpdateMessagePayload.NsfwDetection()
                    }

                    else -> {
                        // The throw happens inside the try, so an unknown type ends in the catch
                        // and returns an empty message rather than reaching the caller.
                        throw IllegalArgumentException(
                            "Unknown message relay type ${messageRelay.type}",
                        )
                    }
                }.run {
                    // Inside run, this is the decoded payload, so id and predictionUpdate read its
                    // fields. The when covers every subclass of the sealed payload, and a new
                    // subclass needs a branch here.
                    when (this) {
                        is PredictionUpdateMessagePayload.Updates ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = predictionUpdates.flatMap {
                                    // Each nested relay goes through the same parse. One that
                                    // fails gives an empty list for its entry instead of dropping
                                    // the batch: three nested relays with one unknown type yield
                                    // two updates. The ids of nested messages are discarded, and
                                    // only the outer id is kept.
                                    fromMessageRelay(
                                        it,
                                    ).toPredictionUpdates()
                                }.toList(),
                            )

                        is PredictionUpdateMessagePayload.NsfwDetection ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = listOf(predictionUpdate),
                            )

                        is PredictionUpdateMessagePayload.NudeDetection ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = listOf(predictionUpdate),
                            )

                        is PredictionUpdateMessagePayload.Estimate ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = listOf(predictionUpdate),
                            )

                        is PredictionUpdateMessagePayload.Image ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = listOf(predictionUpdate),
                            )

                        is PredictionUpdateMessagePayload.Status ->
                            PredictionUpdateMessage(
                                id = id,
                                predictionUpdates = listOf(predictionUpdate),
                            )
                    }
                }
            } catch (e: Exception) {
                // The message includes the raw JSON data alongside the type and the exception
                // text.
                Log.e(
                    "PredictionRelay",
                    "Error parsing message relay ${messageRelay.type} " +
                            "${messageRelay.data} ${e.message}",
                )
                PredictionUpdateMessage()
            }
        }
    }

    /**
     * Returns the stored list unchanged; the recursive flatMap above uses it to merge nested
     * results.
     */
    fun toPredictionUpdates() = predictionUpdates
}
