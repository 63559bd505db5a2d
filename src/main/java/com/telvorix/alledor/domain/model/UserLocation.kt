/*
 * Holds a country code, defaulting to the literal "UNKNOWN" when unset.
 */
package com.telvorix.alledor.domain.model

data class UserLocation(val countryCode: String = "UNKNOWN")
