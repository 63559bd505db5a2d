package com.telvorix.alledor.domain.use_case

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.telvorix.alledor.domain.model.NudeDetection
import com.telvorix.alledor.domain.model.StreamFirebasePredictionListingDto

@Suppress("UNCHECKED_CAST")
class StreamFirebasePredictionListingDtoDeserializer : JsonAdapter<StreamFirebasePredictionListingDto>() {
    private val delegateAdapter: JsonAdapter<StreamFirebasePredictionListingDto>
    private val nudeAdapter: JsonAdapter<NudeDetection>
    init {
        val builder = Moshi.Builder()
        // Reflective Moshi adapter for the whole DTO; it cannot handle the irregular nude_detection
        // shapes, so fromJson normalises them first.
        delegateAdapter = builder.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(StreamFirebasePredictionListingDto::class.java)
        val builder2  = Moshi.Builder()
        builder2.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        nudeAdapter = builder2.build().adapter(NudeDetection::class.java)
    }

    override fun toJson(writer: JsonWriter, value: StreamFirebasePredictionListingDto?) {
        delegateAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): StreamFirebasePredictionListingDto? {
        // Reads the whole value into maps and lists so a single field can be rewritten before the
        // typed conversion.
        when (val value: Any? = reader.readJsonValue()) {
            is MutableMap<*, *> -> {
                val map = value as MutableMap<String, Any?>
                // Values that are neither a list nor a map, including null or absence, pass
                // through unchanged.
                when (val field = map["nude_detection"]) {
                    is List<*> -> {
                        // Field contained a List when it should just be skipped
                        map.remove("nude_detection")
                    }

                    is Map<*, *> -> {
                        // Deserialize field value from Json to corresponding type & serialize back so original adapter can handle it
                        val deserialized = nudeAdapter.fromJsonValue(field)
                        // Converting back to a JSON value leaves the field in a form the delegate
                        // adapter can read without the extra adapter from builder2.
                        val adaptedField = nudeAdapter.toJsonValue(deserialized)
                        map["nude_detection"] = adaptedField
                    }
                }

                // Deserialize using original adapter
                val adaptedValue = map as Any?
                return delegateAdapter.fromJsonValue(adaptedValue)
            }

            else -> return delegateAdapter.fromJsonValue(value)
        }
    }
}
