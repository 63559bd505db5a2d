/*
 * Room type converters that store a UserProfile as JSON text through the shared Moshi adapter.
 * Reading JSON null throws because of the non-null assertion.
 */
package com.telvorix.alledor.feature.users.data.local

import androidx.room.TypeConverter
import com.telvorix.alledor.domain.model.UserProfile

class UserConverters {
    @TypeConverter
    fun toUserProfileString(follower: UserProfile): String {
        return getUserProfileAdapter().toJson(follower)
    }

    @TypeConverter
    fun fromUserProfileJson(json: String): UserProfile {
        return getUserProfileAdapter().fromJson(json)!!
    }
}
