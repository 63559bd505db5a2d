/*
 * Maps the JSON urls object, with keys thumb, small, regular and full, to UnsplashUrls and back
 * for Moshi. All four are required strings. fromJson skips any other key, throws at once on a null
 * value and throws on an absent key after the object closes. toJson writes the four keys in the
 * same fixed order.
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
public class UnsplashUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<UnsplashUrls>() {
    /**
     * The branch numbers in fromJson are these positions: thumb 0, small 1, regular 2, full 3.
     */
    private val options: Options = Options.of("thumb", "small", "regular",
        "full")

    /**
     * One String adapter serves all four fields, and the field name passed is thumb's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "thumb")

    /**
     * A capacity of 34 covers 21 prefix characters, 12 for UnsplashUrls and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UnsplashUrls").append(')')
    }

    public override fun fromJson(reader: JsonReader): UnsplashUrls {
        var thumb: String? = null
        var small: String? = null
        var regular: String? = null
        var full: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb",
                    reader)
                1 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small",
                    reader)
                2 -> regular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regular",
                    "regular", reader)
                3 -> full = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("full", "full",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An extra key has its name and value consumed together, which keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"thumb":"a","small":"b","full":"d"} reaches here with regular still null
        // and throws, naming regular.
        return UnsplashUrls(
            thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
            small = small ?: throw Util.missingProperty("small", "small", reader),
            regular = regular ?: throw Util.missingProperty("regular", "regular", reader),
            full = full ?: throw Util.missingProperty("full", "full", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnsplashUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumb")
        stringAdapter.toJson(writer, value_.thumb)
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("regular")
        stringAdapter.toJson(writer, value_.regular)
        writer.name("full")
        stringAdapter.toJson(writer, value_.full)
        writer.endObject()
    }
}
