/*
 * Converts UserPreferences into UserPreferencesDto, the inverse of toUserPreferences: most fields
 * copy over directly, while savedRoute and nsfwFilter pass through toRoutePreferenceDto and
 * toNSFWFilterDto because the Dto stores their own Dto types.
 */
package com.telvorix.alledor.domain.model

fun UserPreferences.toUserPreferencesDto(): UserPreferencesDto {
    return UserPreferencesDto(
        loaded = loaded,
        initialVersion = initialVersion,
        acceptedTerms = acceptedTerms,
        darkMode = darkMode,
        ratingDisplayed = ratingDisplayed,
        initialInstallDate = initialInstallDate,
        isAgreeNSFW = isAgreeNSFW,
        savedRoute = savedRoute.toRoutePreferenceDto(),
        askForNotifications = askForNotifications,
        nsfwFilter = nsfwFilter.toNSFWFilterDto(),
        ecoMode = ecoMode,
        birthday = birthday,
        userId = userId,
        premium = premium,
        premiumPurchaseDate = premiumPurchaseDate,
        lastPredictionId = lastPredictionId,
        anrRecord = anrRecord,
    )
}
