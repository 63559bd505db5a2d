package com.telvorix.alledor.domain.use_case

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Wraps Gson's adapters so that a failed read yields null instead of throwing.
 */
class NullSafeTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Get Gson's originally intended `TypeAdapter`.
        val delegate = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            // Writes go straight to the delegate, so any exception a write throws still reaches
            // the caller.
            override fun write(out: JsonWriter, value: T?) {
                // Write to JSON as is, no customizations.
                delegate.write(out, value)
            }

            // Catches every Exception from the delegate, so malformed input of any shape becomes
            // null. The caller cannot tell it apart from an explicit JSON null.
            override fun read(`in`: JsonReader): T? {
                var result: T? = null
                try {
                    val tree = gson.getAdapter(JsonElement::class.java).read(`in`)
                    result = delegate.fromJsonTree(tree)
                } catch (e: Exception) {
                    // Any read failure is returned as null.
                }
                return result
            }
        }
    }
}
