/*
 * Parses a FirebasePredictionListing with Gson after reshaping its "nude_detection" field; if that
 * field is missing or JSON null, it passes through unchanged.
 */
package com.telvorix.alledor.domain.use_case

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telvorix.alledor.domain.model.FirebasePredictionListing
import com.telvorix.alledor.domain.model.NudeDetection

import java.lang.reflect.Type

class FirebasePredictionDeserializer : JsonDeserializer<FirebasePredictionListing> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): FirebasePredictionListing {
        // asJsonObject throws if the input is not a JSON object; the edits below change this same
        // tree in place.
        val jsonObject = json.asJsonObject
        val nudeDetection = jsonObject["nude_detection"]
        // An array form of "nude_detection" is dropped; an object form is normalized.
        if (nudeDetection != null && nudeDetection is JsonArray) {
            jsonObject.remove("nude_detection")
        }
        if (nudeDetection != null && nudeDetection is JsonObject) {
            // context applies the outer Gson's adapters to NudeDetection; re-encoding with a plain
            // Gson drops unknown keys and fields whose value is null.
            val nudeDetectionObj =
                context.deserialize<NudeDetection?>(nudeDetection, NudeDetection::class.java)
            jsonObject.add(
                "nude_detection",
                Gson().toJsonTree(nudeDetectionObj)
            )
        }
        // Using context here would route back into this deserializer and recurse; a plain Gson
        // avoids that, but it ignores the outer Gson's other adapters.
        return Gson().fromJson(jsonObject, FirebasePredictionListing::class.java)
    }

}
