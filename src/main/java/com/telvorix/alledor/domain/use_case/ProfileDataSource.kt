/*
 * Declares the contract for reading and writing a user's profile, stats, ad stats, location,
 * subscription and premium flag. Reads are suspend calls wrapped in Result, while the save methods
 * are plain calls that return nothing, so callers get no outcome back from them.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.AdStats
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.SubscriptionProfile
import com.telvorix.alledor.domain.model.UserLocation
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserStats

interface ProfileDataSource {
    /**
     * A successful Result can still hold null, which means no profile and is distinct from a
     * failure.
     */
    suspend fun getProfile(userId: String): Result<UserProfile?>
    suspend fun updateProfile(profile: UserProfile): ProfileValidation
    fun saveStats(userId: String, userStats: UserStats)
    suspend fun getStats(userId: String): Result<UserStats>
    fun saveAdStats(userId: String, adStats: AdStats)
    fun saveLocation(userId: String, userLocation: UserLocation)
    fun saveSubscriptionStatus(userId: String, subscriptionProfile: SubscriptionProfile)
    fun savePremium(userId: String, premium: Boolean)
    suspend fun getLocation(): Result<UserLocation?>
    fun updateAvatar(userId: String, url: String)
}
