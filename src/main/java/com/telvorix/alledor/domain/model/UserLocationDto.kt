/*
 * Nullable counterpart of UserLocation: toUserLocation turns a null code into "UNKNOWN", and
 * fromUserLocation copies the code back unchanged.
 */
package com.telvorix.alledor.domain.model

data class UserLocationDto(
    val countryCode: String? = null
) {
    fun toUserLocation(): UserLocation {
        return UserLocation(countryCode = countryCode ?: "UNKNOWN")
    }

    companion object {
        fun fromUserLocation(userLocation: UserLocation): UserLocationDto {
            return UserLocationDto(
                countryCode = userLocation.countryCode
            )
        }
    }
}
