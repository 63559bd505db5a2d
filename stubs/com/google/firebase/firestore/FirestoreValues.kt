// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: turns the app's objects into stored field values and back.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Modifier
import java.util.Date

internal object FirestoreValues {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Timestamp::class.java, JsonDeserializer { json, _, _ -> toTimestamp(json) })
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> toTimestamp(json)?.toDate() })
        .create()

    private fun toTimestamp(json: JsonElement?): Timestamp? {
        if (json == null || !json.isJsonObject) return null
        val obj = json.asJsonObject
        return Timestamp(obj.get("seconds").asLong, obj.get("nanoseconds").asInt)
    }

    /** The stored form of a value: maps, lists, numbers, strings, booleans and Timestamps. */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is FieldValue -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { map ->
            for ((k, v) in value) map[k.toString()] = encode(v)
        }
        is Iterable<*> -> value.map { encode(it) }
        is Array<*> -> value.map { encode(it) }
        else -> encodeObject(value)
    }

    private fun encodeObject(value: Any): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        var type: Class<*>? = value.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                // All instance fields, private ones included, are stored under their own names,
                // unlike Firestore's mapper, which reads public getters and public fields.
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                field.isAccessible = true
                if (!map.containsKey(field.name)) map[field.name] = encode(field.get(value))
            }
            type = type.superclass
        }
        return map
    }

    /** Writes one field into a stored document, resolving FieldValue sentinels. */
    fun apply(target: MutableMap<String, Any?>, key: String, value: Any?) {
        // Dots split the key into nested maps for set as well as update, unlike Firestore, which
        // reads dots as field paths only in update.
        val path = key.split('.')
        var map = target
        for (part in path.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            map = map.getOrPut(part) { LinkedHashMap<String, Any?>() } as? MutableMap<String, Any?>
                ?: LinkedHashMap<String, Any?>().also { map[part] = it }
        }
        val last = path.last()
        when (value) {
            is FieldValue -> value.applyTo(map, last)
            is Map<*, *> -> {
                val nested = LinkedHashMap<String, Any?>()
                for ((k, v) in value) apply(nested, k.toString(), v)
                map[last] = nested
            }
            else -> map[last] = encode(value)
        }
    }

    fun field(data: Map<String, Any?>, path: String): Any? {
        var current: Any? = data
        for (part in path.split('.')) current = (current as? Map<*, *>)?.get(part)
        return current
    }

    /** Maps stored fields onto one of the app's classes. */
    fun <T> decode(data: Map<String, Any?>, type: Class<T>): T = gson.fromJson(toJson(data), type)

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is Timestamp -> JsonObject().apply {
            addProperty("seconds", value.seconds)
            addProperty("nanoseconds", value.nanoseconds)
        }
        is Map<*, *> -> JsonObject().apply { for ((k, v) in value) add(k.toString(), toJson(v)) }
        is List<*> -> JsonArray().apply { for (v in value) add(toJson(v)) }
        else -> gson.toJsonTree(value)
    }

    /** Orders values the way Firestore does for orderBy and cursors: nulls, numbers, then others. */
    fun compare(a: Any?, b: Any?): Int = when {
        // Mixed types other than null fall back to text order here, unlike Firestore, which orders
        // by type first: booleans, then numbers, then timestamps, then strings.
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Timestamp && b is Timestamp -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> a.toString().compareTo(b.toString())
    }
}
