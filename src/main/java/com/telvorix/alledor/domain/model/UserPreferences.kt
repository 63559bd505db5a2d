package com.telvorix.alledor.domain.model

import java.util.Date

/**
 * The stored preferences; a new instance holds the defaults that UserPreferencesDto gives a
 * missing field (initialVersion -1 marks a first install).
 */
data class UserPreferences(
    val loaded: Boolean = false,
    val initialVersion: Int = -1,
    val acceptedTerms: Boolean = false,
    val darkMode: Boolean = true,
    val ratingDisplayed: Date = Date(0),
    val initialInstallDate: Date = Date(),
    val isAgreeNSFW: Boolean = true,
    val savedRoute: RoutePreference = RoutePreference(),
    val askForNotifications: Boolean = true,
    val nsfwFilter: NSFWFilter = NSFWFilter(),
    val ecoMode: EcoMode = EcoMode(),
    val birthday: Long = 0,
    val userId: String = "",
    val premium: Boolean = false,
    val premiumPurchaseDate: Date = Date(0),
    val lastPredictionId: String = "",
    val anrRecord: AnrRecord = AnrRecord(false, 0),
)

/** The route that was on screen when the app was left, and when it was saved. */
data class RoutePreference(
    val route: String = "",
    val date: Date = Date(),
)

/**
 * Every field is nullable and defaults to null, so input that lacks a field still builds an
 * instance.
 */
data class RoutePreferenceDto(
    val route: String? = null,
    val date: Date? = null,
) {
    /**
     * A missing route becomes the empty string and a missing date becomes Date(0), the epoch, not
     * the current time a new RoutePreference would take.
     */
    fun toRoutePreference(): RoutePreference = RoutePreference(route.orEmpty(), date ?: Date(0))
}

/**
 * Both fields are always set here, so converting to the DTO and back keeps the route and date.
 */
fun RoutePreference.toRoutePreferenceDto(): RoutePreferenceDto = RoutePreferenceDto(route, date)
