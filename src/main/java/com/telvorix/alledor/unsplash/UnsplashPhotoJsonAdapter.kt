/*
 * Converts between the JSON photo object and UnsplashPhoto for Moshi. fromJson collects each key
 * into a nullable local and passes the nested urls, links and user objects to the adapters Moshi
 * resolves for those types. It builds the photo only after the object is closed. Only
 * alt_description may be absent or null; every other key must appear with a non-null value. toJson
 * writes all seven fields in the same order as the options list.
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
public class UnsplashPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<UnsplashPhoto>() {
    /**
     * selectName returns a key's position in this list, from 0 for id to 6 for user, and the
     * branches of fromJson follow these positions.
     */
    private val options: Options =
        Options.of("id", "width", "height", "alt_description", "urls", "links", "user")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    /**
     * This Int adapter also decodes and encodes height, because both fields share the Int type.
     */
    private val widthAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

    /**
     * This is the same String lookup as idAdapter but typed String?, which matches the branch in
     * fromJson that accepts null instead of throwing.
     */
    private val altDescriptionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "altDescription")

    private val urlsAdapter: JsonAdapter<UnsplashUrls> = moshi.adapter<UnsplashUrls>(UnsplashUrls::class.java,
        emptySet(), "urls")

    private val linksAdapter: JsonAdapter<UnsplashLinks> = moshi.adapter<UnsplashLinks>(UnsplashLinks::class.java,
        emptySet(), "links")

    private val userAdapter: JsonAdapter<UnsplashUser> = moshi.adapter<UnsplashUser>(UnsplashUser::class.java,
        emptySet(), "user")

    /**
     * A capacity of 35 covers 21 prefix characters, 13 for UnsplashPhoto and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UnsplashPhoto").append(')')
    }

    public override fun fromJson(reader: JsonReader): UnsplashPhoto {
        var id: String? = null
        var width: Int? = null
        var height: Int? = null
        var altDescription: String? = null
        var urls: UnsplashUrls? = null
        var links: UnsplashLinks? = null
        var user: UnsplashUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each required key that arrives as a JSON null throws immediately, and a key seen
            // twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> width = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                    reader)
                2 -> height = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                // There is no null check here: an explicit null and an absent key both leave
                // altDescription null.
                3 -> altDescription = altDescriptionAdapter.fromJson(reader)
                4 -> urls = urlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls",
                    reader)
                5 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
                    reader)
                6 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)
            }
        }
        reader.endObject()
        // Required keys missing from the object throw here; for example, a photo without "user"
        // fails even when every other field parsed.
        return UnsplashPhoto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            altDescription = altDescription,
            urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnsplashPhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested objects are written through their own adapters, and height reuses the width
        // adapter just as fromJson does.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("width")
        widthAdapter.toJson(writer, value_.width)
        writer.name("height")
        widthAdapter.toJson(writer, value_.height)
        writer.name("alt_description")
        altDescriptionAdapter.toJson(writer, value_.altDescription)
        writer.name("urls")
        urlsAdapter.toJson(writer, value_.urls)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
