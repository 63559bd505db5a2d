/*
 * Holds a country code, defaulting to US, and converts it into the domain UserLocation.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.UserLocation

data class UserLocationDto(
    val countryCode: String = "US"
) {
    fun toUserLoccation(): UserLocation {
        return UserLocation(
            countryCode = countryCode
        )
    }
}
