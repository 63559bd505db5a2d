/*
 * Declares the Room database holding the seven cache tables at schema version 14, registers
 * CacheConverters and exposes CacheDao through dao.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.domain.model.ModelListEntity
import com.telvorix.alledor.domain.model.TokenEntity

@Database(
    entities = [StyleListEntity::class, SuggestionListEntity::class, UserProfileEntity::class, UserStatsEntity::class,
        AppRemoteDataEntity::class, ModelListEntity::class, TokenEntity::class], version = 14, exportSchema = false
)
@TypeConverters(CacheConverters::class)
abstract class CacheDatabase : RoomDatabase() {
    abstract val dao: CacheDao
}
