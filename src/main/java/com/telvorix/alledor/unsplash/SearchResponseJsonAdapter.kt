/*
 * Converts between a JSON object and SearchResponse for Moshi. fromJson reads the object once. It
 * matches each key against the options table, decodes both counts through one shared Int adapter
 * and decodes the results array through a List<UnsplashPhoto> adapter, which hands each element to
 * the photo adapter Moshi resolves. toJson writes the three fields back under their JSON spellings
 * in a fixed order, so fromJson can read that output again.
 */
package com.telvorix.alledor.unsplash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.`internal`.Util

@Suppress(
    "unused",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
    "UNCHECKED_CAST")
public class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * The position of each name here is the number selectName returns, and the branches in
     * fromJson rely on that order, so inserting a name shifts every branch after it.
     */
    private val options: Options = Options.of("total", "total_pages", "results")

    /**
     * One Int adapter serves both total and totalPages; the trailing name is the field Moshi
     * reports in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    private val listAdapter: JsonAdapter<List<UnsplashPhoto>> =
        moshi.adapter<List<UnsplashPhoto>>(Types.newParameterizedType(List::class.java,
        UnsplashPhoto::class.java), emptySet(), "results")

    /**
     * A capacity of 36 is the exact length: 21 characters of prefix, 14 for SearchResponse and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchResponse {
        var total: Int? = null
        var totalPages: Int? = null
        var results: List<UnsplashPhoto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value, and an explicit JSON null for
            // any of the three keys throws at once instead of waiting for the final check.
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)
                2 -> results = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested or not, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, naming both the
        // property and the JSON key; for example, {"total":3,"results":[]} fails on totalPages.
        return SearchResponse(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and results goes through the same list adapter
        // that fromJson uses.
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("results")
        listAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
