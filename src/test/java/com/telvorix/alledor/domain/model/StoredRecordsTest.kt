/*
 * Converts stored preference and profile records between their DTO and domain forms and checks
 * their defaults and round trips.
 */
package com.telvorix.alledor.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Stored preferences and profiles: what a missing field reads as, and that a save reloads intact. */
class StoredRecordsTest {

    @Test
    fun anEmptyPreferencesRecordReadsAsAFirstInstall() {
        val prefs = UserPreferencesDto().toUserPreferences()
        // An empty record reads -1 as the initial version, with terms unaccepted and dark mode on.
        assertEquals(-1, prefs.initialVersion)
        assertEquals(false, prefs.acceptedTerms)
        assertEquals(true, prefs.darkMode)
        assertEquals("", prefs.savedRoute.route)
        assertEquals(AnrRecord(false, 0), prefs.anrRecord)
    }

    @Test
    fun savedPreferencesReloadWithTheirValues() {
        val saved = UserPreferences(
            loaded = true,
            initialVersion = 100880,
            acceptedTerms = true,
            darkMode = false,
            initialInstallDate = Date(1_000),
            savedRoute = RoutePreference("loading_prediction", Date(2_000)),
            userId = "u1",
        )
        // Going to the DTO and back must keep every field, dates and saved route included.
        assertEquals(saved, saved.toUserPreferencesDto().toUserPreferences())
    }

    @Test
    fun aProfileWithMissingFieldsReadsAsEmptyAndWritesBackWhole() {
        // A premium of null reads like an unset field.
        val profile = UserProfileDto(id = "u1", premium = null).toUserProfile()
        assertEquals(UserProfile(id = "u1"), profile)
        val dto = UserProfileDto.fromUserProfile(profile)
        // Written back, stats become zeros and premium becomes false rather than null.
        assertEquals(UserStatsDto(0, 0, 0), dto.userStats)
        assertEquals(false, dto.premium)
    }
}
