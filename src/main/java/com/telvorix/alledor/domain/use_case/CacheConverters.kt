/*
 * Lets Room store seven model types as JSON text columns and read them back, with one method per
 * type that parses a stored string into the model and one that writes the model out as a string.
 * Every method builds its own Moshi instance with KotlinJsonAdapterFactory, so the methods share
 * no state and can be called in any order. Room chooses a converter by its parameter and return
 * types, so each type needs exactly one converter in each direction.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.ModelsSave
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.StylesSave
import com.telvorix.alledor.domain.model.SuggestionsSave
import com.telvorix.alledor.domain.model.UserProfileDto
import com.telvorix.alledor.domain.model.UserStats
import java.io.IOException

// Converts cached model objects to and from JSON strings; each call builds a fresh adapter.
class CacheConverters {

    /**
     * Parsing goes through the reflective Kotlin adapter, so constructor defaults and Kotlin
     * nullability are honored. Malformed JSON, or a missing non-null field that has no default,
     * throws instead of returning a partial object.
     */
    @TypeConverter
    @Throws(IOException::class)
    fun fromAppRemoteDataJson(json: String): AppRemoteData {
        val builder = Moshi.Builder()
        // fromJson returns null for the JSON literal null, and the !! turns that into a
        // NullPointerException, so a stored column holding null fails here on read.
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(AppRemoteData::class.java).fromJson(json)!!
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromModelsSaveJson(json: String): ModelsSave {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(ModelsSave::class.java).fromJson(json)!!
    }

    /**
     * Like the other readers, a stored string of null or invalid JSON fails here when the row is
     * read.
     */
    @TypeConverter
    @Throws(IOException::class)
    fun fromMonaiTokenJson(json: String): MonaiToken {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(MonaiToken::class.java).fromJson(json)!!
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromStylesSaveJson(json: String): StylesSave {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(StylesSave::class.java).fromJson(json)!!
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromSuggestionsSaveJson(json: String): SuggestionsSave {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(SuggestionsSave::class.java).fromJson(json)!!
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromUserProfileDtoJson(json: String): UserProfileDto {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(UserProfileDto::class.java).fromJson(json)!!
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromUserStatsJson(json: String): UserStats {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(UserStats::class.java).fromJson(json)!!
    }

    /**
     * The text written here is what fromAppRemoteDataJson later parses, so a row round-trips only
     * while both methods build the adapter the same way.
     */
    @TypeConverter
    fun toAppRemoteDataString(appRemoteDataEntity: AppRemoteData): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(AppRemoteData::class.java).toJson(
                appRemoteDataEntity
            )
    }

    @TypeConverter
    fun toModelsSaveString(modelsSave: ModelsSave): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(ModelsSave::class.java).toJson(modelsSave)
    }

    @TypeConverter
    fun toMonaiTokenString(monaiToken: MonaiToken): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(MonaiToken::class.java).toJson(monaiToken)
    }

    @TypeConverter
    fun toStylesSaveString(stylesSave: StylesSave): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(StylesSave::class.java).toJson(stylesSave)
    }

    @TypeConverter
    fun toSuggestionsSaveString(suggestionsSave: SuggestionsSave): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(SuggestionsSave::class.java).toJson(
                suggestionsSave
            )
    }

    @TypeConverter
    fun toUserProfileDtoString(userProfileDto: UserProfileDto): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(UserProfileDto::class.java).toJson(
                userProfileDto
            )
    }

    /**
     * Like every writer here, this never returns null, because toJson on a non-null value always
     * produces JSON text.
     */
    @TypeConverter
    fun toUserStatsString(userStats: UserStats): String {
        val builder = Moshi.Builder()
        return builder.add(KotlinJsonAdapterFactory()).build()
            .adapter(UserStats::class.java).toJson(userStats)
    }

}
