package com.telvorix.alledor.domain.use_case

import collections.EmptyValues
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.ModelsSave
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.StylesSave
import com.telvorix.alledor.domain.model.SuggestionsSave
import com.telvorix.alledor.domain.model.UserProfileDto
import com.telvorix.alledor.domain.model.UserStats
import serialization.ParserBuilder
import setup.ParserFactory
import java.io.IOException

// Converts cached model objects to and from JSON strings; each call builds a fresh adapter.
class CacheConverters {

    /**
     * Parses cached JSON and fails with a NullPointerException, not null, when the adapter yields
     * null, as it can for the literal "null".
     */
    @Throws(IOException::class)
    fun fromAppRemoteDataJson(json: String): AppRemoteData {
        // Each call builds its own builder and factory, so nothing is shared between calls or
        // threads, at the cost of rebuilding the adapter every time.
        val builder = ParserBuilder(0)
        // The same builder goes in both argument positions, matching every other converter here;
        // changing one call alone would make formats diverge.
        return ParserFactory.create(builder, builder)
            .adapter(AppRemoteData::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses a cached models list; the non-null assertion turns a null result into a crash, not an
     * empty list.
     */
    @Throws(IOException::class)
    fun fromModelsSaveJson(json: String): ModelsSave {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(ModelsSave::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses a cached token; any malformed input surfaces as IOException to the caller.
     */
    @Throws(IOException::class)
    fun fromMonaiTokenJson(json: String): MonaiToken {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(MonaiToken::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses cached styles; setup must match toStylesSaveString so a written string reads back.
     */
    @Throws(IOException::class)
    fun fromStylesSaveJson(json: String): StylesSave {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(StylesSave::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses cached suggestions with the same null-to-exception rule as the other readers.
     */
    @Throws(IOException::class)
    fun fromSuggestionsSaveJson(json: String): SuggestionsSave {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(SuggestionsSave::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses a cached profile; a null result throws.
     */
    @Throws(IOException::class)
    fun fromUserProfileDtoJson(json: String): UserProfileDto {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(UserProfileDto::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Parses cached stats; a null result throws.
     */
    @Throws(IOException::class)
    fun fromUserStatsJson(json: String): UserStats {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(UserStats::class.java, EmptyValues.INSTANCE, null).fromJson(json)!!
    }

    /**
     * Writes JSON with the same adapter setup the matching reader uses, so output round-trips.
     */
    fun toAppRemoteDataString(appRemoteDataEntity: AppRemoteData): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(AppRemoteData::class.java, EmptyValues.INSTANCE, null).toJson(
                appRemoteDataEntity
            )
    }

    fun toModelsSaveString(modelsSave: ModelsSave): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(ModelsSave::class.java, EmptyValues.INSTANCE, null).toJson(modelsSave)
    }

    fun toMonaiTokenString(monaiToken: MonaiToken): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(MonaiToken::class.java, EmptyValues.INSTANCE, null).toJson(monaiToken)
    }

    fun toStylesSaveString(stylesSave: StylesSave): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(StylesSave::class.java, EmptyValues.INSTANCE, null).toJson(stylesSave)
    }

    fun toSuggestionsSaveString(suggestionsSave: SuggestionsSave): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(SuggestionsSave::class.java, EmptyValues.INSTANCE, null).toJson(
                suggestionsSave
            )
    }

    fun toUserProfileDtoString(userProfileDto: UserProfileDto): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(UserProfileDto::class.java, EmptyValues.INSTANCE, null).toJson(
                userProfileDto
            )
    }

    fun toUserStatsString(userStats: UserStats): String {
        val builder = ParserBuilder(0)
        return ParserFactory.create(builder, builder)
            .adapter(UserStats::class.java, EmptyValues.INSTANCE, null).toJson(userStats)
    }

}
