package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.ModelListEntity
import com.telvorix.alledor.domain.model.TokenEntity
import kotlinx.coroutines.flow.Flow as ActionFlow

/**
 * Local cache storage keyed by user id for tokens and profiles, and by an integer key for styles
 * and models.
 */
interface CacheDao {

    fun insertToken(tokenEntity: TokenEntity)

    /**
     * Returns null when no token is stored for the user.
     */
    fun getToken(userId: String): TokenEntity?

    fun insertProfile(userProfileEntity: UserProfileEntity)

    fun getProfile(userId: String): UserProfileEntity?

    fun insertStyles(styleListEntity: StyleListEntity)

    /**
     * The key defaults to 0, so callers omitting it share one slot.
     */
    fun getStyles(key: Int = 0): ActionFlow<StyleListEntity?>

    fun insertModels(styleListEntity: ModelListEntity)

    fun getModels(key: Int = 0): ActionFlow<ModelListEntity?>

    fun insertSuggestions(suggestionListEntity: SuggestionListEntity)

    fun getSuggestions(): ActionFlow<SuggestionListEntity?>

    fun insertAppRemoteData(appRemoteDataEntity: AppRemoteDataEntity)

    /**
     * Unlike the other getters, declared non-null, so an empty cache cannot be signalled by null
     * here.
     */
    fun getAppRemoteData(): AppRemoteDataEntity

    fun insertStats(userStatsEntity: UserStatsEntity)
}
