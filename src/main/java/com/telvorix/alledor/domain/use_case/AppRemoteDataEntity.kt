/*
 * Stores the remote app data as a Room row, stamped with when it was last updated.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.AppRemoteData

@Entity(tableName = "app_remote_data")
data class AppRemoteDataEntity(
    @PrimaryKey val primary_key: Int = 0,
    val appRemoteData: AppRemoteData = AppRemoteData(),
    val lastUpdated: Long = 0L
) {

    fun toAppRemoteData(): AppRemoteData {
        return appRemoteData
    }
}
