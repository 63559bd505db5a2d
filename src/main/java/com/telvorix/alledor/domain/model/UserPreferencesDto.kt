/*
 * Holds user preferences with every field nullable, so an absent value is distinct from a set one;
 * toUserPreferences resolves each null to a fixed default and converts nested route and filter
 * objects through their own mappers.
 */
package com.telvorix.alledor.domain.model

import java.util.Date

data class UserPreferencesDto(
    val loaded: Boolean? = null,
    val initialVersion: Int? = null,
    val acceptedTerms: Boolean? = null,
    val darkMode: Boolean? = null,
    val ratingDisplayed: Date? = null,
    val initialInstallDate: Date? = null,
    val isAgreeNSFW: Boolean? = null,
    val savedRoute: RoutePreferenceDto? = null,
    val askForNotifications: Boolean? = null,
    val nsfwFilter: NSFWFilterDto? = null,
    val ecoMode: EcoMode? = null,
    val birthday: Long? = null,
    val userId: String? = null,
    val premium: Boolean? = null,
    val premiumPurchaseDate: Date? = null,
    val lastPredictionId: String? = null,
    val anrRecord: AnrRecord? = null,
) {
    /**
     * Defaults differ by field: darkMode, isAgreeNSFW and askForNotifications fall back to true,
     * ratingDisplayed and premiumPurchaseDate to the epoch, initialVersion to -1, and userId and
     * lastPredictionId to empty text.
     */
    fun toUserPreferences(): UserPreferences {
        // initialInstallDate falls back to the current time, so a missing value gives a different
        // date on each call.
        return UserPreferences(
            loaded = loaded ?: false,
            initialVersion = initialVersion ?: -1,
            acceptedTerms = acceptedTerms ?: false,
            darkMode = darkMode ?: true,
            ratingDisplayed = ratingDisplayed ?: Date(0),
            initialInstallDate = initialInstallDate ?: Date(),
            isAgreeNSFW = isAgreeNSFW ?: true,
            savedRoute = savedRoute?.toRoutePreference() ?: RoutePreference(),
            askForNotifications = askForNotifications ?: true,
            nsfwFilter = nsfwFilter?.toNSFWFilter() ?: NSFWFilter(),
            ecoMode = ecoMode ?: EcoMode(),
            birthday = birthday ?: 0,
            userId = userId ?: "",
            premium = premium ?: false,
            premiumPurchaseDate = premiumPurchaseDate ?: Date(0),
            lastPredictionId = lastPredictionId ?: "",
            anrRecord = anrRecord ?: AnrRecord(false, 0)
        )
    }
}
