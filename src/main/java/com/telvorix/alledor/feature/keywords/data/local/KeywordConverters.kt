/*
 * Lets Room keep a keyword list in one text column by encoding it as a JSON array with Gson.
 */
package com.telvorix.alledor.feature.keywords.data.local

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class KeywordConverters {
    private val gson = Gson()

    /**
     * The TypeToken keeps the String element type, which plain List::class loses to erasure.
     */
    @TypeConverter
    fun fromKeywordsJson(json: String): List<String> =
        gson.fromJson(json, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun toKeywordString(keywords: List<String>): String = gson.toJson(keywords)
}
