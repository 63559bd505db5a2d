/*
 * Nullable mirror of UserProfile used for conversion in both directions. toUserProfile fills each
 * missing field with the domain default and converts nested stats and location through their own
 * DTOs. fromUserProfile copies every field back.
 */
package com.telvorix.alledor.domain.model

data class UserProfileDto(
    val id: String? = null,
    val photoUrl: String? = null,
    val displayName: String? = null,
    val userName: String? = null,
    val userStats: UserStatsDto? = null,
    val userLocation: UserLocationDto? = null,
    val premium: Boolean? = null,
) {

    /**
     * Nulls become empty strings, false, or default-built stats and location. For example, a DTO
     * with only premium = true yields a profile equal to UserProfile.default except that premium
     * is true.
     */
    fun toUserProfile(): UserProfile = UserProfile(
        id = id.orEmpty(),
        photoUrl = photoUrl.orEmpty(),
        displayName = displayName.orEmpty(),
        userName = userName.orEmpty(),
        userStats = userStats?.toUserStats() ?: UserStats(),
        userLocation = userLocation?.toUserLocation() ?: UserLocation(),
        premium = premium ?: false,
    )

    companion object {
        // Copies each field unchanged and converts stats and location through their DTO
        // companions.
        fun fromUserProfile(userProfile: UserProfile): UserProfileDto = UserProfileDto(
            id = userProfile.id,
            photoUrl = userProfile.photoUrl,
            displayName = userProfile.displayName,
            userName = userProfile.userName,
            userStats = UserStatsDto.fromUserStats(userProfile.userStats),
            userLocation = UserLocationDto.fromUserLocation(userProfile.userLocation),
            premium = userProfile.premium,
        )
    }
}
