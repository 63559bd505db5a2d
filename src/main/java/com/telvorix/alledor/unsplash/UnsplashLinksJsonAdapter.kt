/*
 * Reads and writes the one-field UnsplashLinks object for Moshi, decoding html through the String
 * adapter Moshi supplies. Unknown keys are skipped, while a null or absent html throws, so every
 * decoded instance carries a string.
 */
package com.telvorix.alledor.unsplash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.`internal`.Util

@Suppress(
    "unused",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
    "UNCHECKED_CAST")
public class UnsplashLinksJsonAdapter(moshi: Moshi) : JsonAdapter<UnsplashLinks>() {
    private val options: Options = Options.of("html")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "html")

    /**
     * A capacity of 35 covers 21 prefix characters, 13 for UnsplashLinks and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UnsplashLinks").append(')')
    }

    public override fun fromJson(reader: JsonReader): UnsplashLinks {
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the unknown key's whole value, however deeply nested, so the
                    // next hasNext check starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without an html key, such as {} or {"url":"x"}, throws here after being fully
        // read.
        return UnsplashLinks(
            html = html ?: throw Util.missingProperty("html", "html", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnsplashLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
