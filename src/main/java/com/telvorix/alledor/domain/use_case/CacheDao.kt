/*
 * Declares Room reads and writes for the local cache tables. Every insert uses REPLACE, so writing
 * a row whose key already exists overwrites it. Token and profile rows are looked up once by user
 * id, while styles, models and suggestions come back as Flows that emit again after their table
 * changes.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.domain.model.ModelListEntity
import com.telvorix.alledor.domain.model.TokenEntity
import kotlinx.coroutines.flow.Flow as ActionFlow

@Dao
interface CacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(tokenEntity: TokenEntity)

    /**
     * Returns null when the user has no token row; it runs synchronously, so Room requires a
     * background thread.
     */
    @Query("SELECT * FROM token WHERE userId = :userId")
    fun getToken(userId: String): TokenEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(userProfileEntity: UserProfileEntity)

    @Query("SELECT * FROM user_profile WHERE user_id = :userId")
    fun getProfile(userId: String): UserProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStyles(styleListEntity: StyleListEntity)

    /**
     * The key defaults to 0, the same fixed key getSuggestions and getAppRemoteData read.
     */
    @Query("SELECT * FROM style_list WHERE primary_key = :key")
    fun getStyles(key: Int = 0): ActionFlow<StyleListEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertModels(styleListEntity: ModelListEntity)

    @Query("SELECT * FROM model_list WHERE primary_key = :key")
    fun getModels(key: Int = 0): ActionFlow<ModelListEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSuggestions(suggestionListEntity: SuggestionListEntity)

    @Query("SELECT * FROM suggestion_list WHERE primary_key = 0")
    fun getSuggestions(): ActionFlow<SuggestionListEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppRemoteData(appRemoteDataEntity: AppRemoteDataEntity)

    @Query("SELECT * FROM app_remote_data WHERE primary_key = 0")
    fun getAppRemoteData(): AppRemoteDataEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStats(userStatsEntity: UserStatsEntity)
}
