/*
 * Joins a remote profile source (profileData) with a local cache database (cacheDatabase).
 * Profiles are read either from the cache (getCachedProfile) or from the remote source
 * (getCloudProfile), which assembles the profile, stats and location. Writes go to the remote
 * source, and updateAvatar writes to both the remote source and the cache. Every suspend method
 * switches to AppCoroutineDefaults.dispatcher, and most of them reject an empty user id.
 * validateLoginInfo runs synchronously and collects separate email and password error messages.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.collections.immutable.toImmutableList
import com.telvorix.alledor.domain.model.LoginInfo
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.SubscriptionProfile
import com.telvorix.alledor.domain.model.UserLocation
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserProfileDto
import com.telvorix.alledor.domain.model.UserStats
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

/**
 * profileData defaults to a new FirebaseProfileData, while cacheDatabase must always be passed in.
 */
class ProfileUseCase(
    private val profileData: FirebaseProfileData = FirebaseProfileData(),
    private val cacheDatabase: CacheDatabase
) {

    private suspend fun getStats(
        userId: String
    ): Result<UserStats> {
        // require throws IllegalArgumentException for an empty id before any dispatcher switch or
        // remote call.
        require(userId.isNotEmpty())
        return withContext(AppCoroutineDefaults.dispatcher) {
            profileData.getStats(userId)
        }
    }

    suspend fun cacheProfile(userProfile: UserProfile) {
        withContext(AppCoroutineDefaults.dispatcher) {
            // lastUpdated is stamped with the current wall-clock milliseconds, and the id is not
            // checked for emptiness here.
            cacheDatabase.dao.insertProfile(
                UserProfileEntity(
                    user_id = userProfile.id,
                    profile = UserProfileDto.fromUserProfile(userProfile),
                    lastUpdated = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun cacheStats(userId: String, stats: UserStats) {
        withContext(AppCoroutineDefaults.dispatcher) {
            cacheDatabase.dao.insertStats(
                UserStatsEntity(
                    user_id = userId,
                    userStats = stats,
                    lastUpdated = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun getCachedProfile(userId: String, isPremium: Boolean): Result<UserProfile> {
        require(userId.isNotEmpty())
        return withContext(AppCoroutineDefaults.dispatcher) {
            val entity = cacheDatabase.dao.getProfile(userId)
            if (entity != null) {
                val profile = entity.profile.toUserProfile()
                // The premium flag is taken from the caller's isPremium, so the cached premium
                // value is never returned.
                Result.success(profile.copy(premium = isPremium))
            } else {
                Result.failure(Exception("Profile not found"))
            }
        }
    }

    suspend fun getCloudProfile(userId: String, isPremium: Boolean): Result<UserProfile> {
        require(userId.isNotEmpty())
        return withContext(AppCoroutineDefaults.dispatcher) {
            val profileResult = profileData.getProfile(userId)
            // On failure the original failed Result is passed back unchanged with its exception,
            // and neither stats nor location is fetched.
            if (profileResult.isSuccess) {
                val result = profileResult.getOrThrow()
                // Missing stats or location fall back to defaults instead of failing the profile
                val stats = getStats(userId).getOrElse { UserStats()}
                val location = profileData.getLocation().getOrElse { UserLocation() }
                // As in getCachedProfile, the caller's isPremium replaces whatever premium value
                // the remote profile held.
                val withStats = result.copy(userStats = stats, userLocation = location, premium = isPremium)
                Result.success(withStats)
            } else {
                profileResult
            }

        }
    }

    suspend fun saveProfileToCloud(userProfile: UserProfile) {
        require(userProfile.id.isNotEmpty())
        withContext(AppCoroutineDefaults.dispatcher) {
            // Only stats, location and premium are written, in this order. If one call throws, the
            // later ones do not run.
            profileData.saveStats(userProfile.id, userProfile.userStats)
            profileData.saveLocation(userProfile.id, userProfile.userLocation)
            profileData.savePremium(userProfile.id, userProfile.premium)
        }
    }

    suspend fun saveSubscriptionStatus(
        userId: String,
        subscriptionProfile: SubscriptionProfile
    ) {
        // Unlike the other remote writers, this one does not check the user id.
        withContext(AppCoroutineDefaults.dispatcher) {
            profileData.saveSubscriptionStatus(userId, subscriptionProfile)
        }
    }

    suspend fun updateAvatar(userId: String, url: String) {
        require(userId.isNotEmpty())
        withContext(AppCoroutineDefaults.dispatcher) {
            // The remote update runs first and the cache is written afterwards. If the remote call
            // throws, the cache keeps the old photoUrl.
            profileData.updateAvatar(userId, url)
            // With no cached entry, the photoUrl is copied onto the default entity's profile, so a
            // new cache row is created holding only default fields plus the avatar.
            val entity = cacheDatabase.dao.getProfile(userId) ?: UserProfileEntity()
            val profileDto = entity.profile.copy(photoUrl = url)
            cacheDatabase.dao.insertProfile(
                UserProfileEntity(
                    user_id = userId,
                    profile = profileDto,
                    lastUpdated = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateProfile(profile: UserProfile): ProfileValidation {
        require(profile.id.isNotEmpty())
        // The validation result comes from the remote source, and the cache is left untouched.
        return withContext(AppCoroutineDefaults.dispatcher) {
            profileData.updateProfile(profile)
        }
    }

    /**
     * Each failing rule adds one message to its field's list. For example, password "abcdefgh"
     * passes the length rule but fails the uppercase, digit and special-character rules, giving
     * three password errors and valid = false.
     */
    fun validateLoginInfo(loginInfo: LoginInfo): ProfileValidation {
        val pwErrors = mutableListOf<ProfileValidationError>()
        val emailErrors = mutableListOf<ProfileValidationError>()
        if (!isValidEmail(loginInfo.email)) emailErrors.add(ProfileValidationError(msg = "Invalid email"))
        if (!isLongEnough(loginInfo.password)) pwErrors.add(ProfileValidationError(msg = "8 characters"))
        if (!isMixedCase(loginInfo.password)) pwErrors.add(ProfileValidationError(msg = "one upper case letter"))
        if (!hasEnoughDigits(loginInfo.password)) pwErrors.add(ProfileValidationError(msg = "one number"))
        if (!hasSpecialChar(loginInfo.password)) pwErrors.add(ProfileValidationError(msg = "one special character !,+^"))
        val isSuccess = pwErrors.isEmpty() && emailErrors.isEmpty()
        return ProfileValidation(
            profile = loginInfo.profile,
            valid = isSuccess,
            passwordErrors = pwErrors.toImmutableList(),
            emailErrors = emailErrors.toImmutableList()
        )
    }

    // Password and email rules behind the messages in validateLoginInfo.
    private fun isValidEmail(email: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)
    private fun isLongEnough(password: String) = password.length >= 8
    private fun isMixedCase(password: String) = password.any { it.isUpperCase() }
    private fun hasEnoughDigits(password: String) = password.any { it.isDigit() }
    private fun hasSpecialChar(password: String) = password.any { it in "!,+^" }
}
