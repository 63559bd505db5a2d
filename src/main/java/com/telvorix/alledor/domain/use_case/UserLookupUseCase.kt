/*
 * Fetches a user profile by id through FirebaseProfileData on the shared app dispatcher. An empty
 * id fails require with IllegalArgumentException before any dispatch.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.withContext

class UserLookupUseCase(
    private val profileData: FirebaseProfileData = FirebaseProfileData()
) {
    suspend fun getUserProfile(userId: String): Result<UserProfile> {
        require(userId.isNotEmpty())
        return withContext(AppCoroutineDefaults.dispatcher) {
            profileData.getProfile(userId)
        }
    }
}
