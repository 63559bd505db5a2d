/*
 * Parses NSFWRules and AppUpdateRules from remote config JSON and checks the decisions they make.
 */
package com.telvorix.alledor.domain.model

import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that remote config hands the app as JSON: parsing, fallbacks and decisions. */
class RemoteRulesTest {

    @Test
    fun nsfwRulesFromRemoteJsonDecideWhoMaySeeNsfw() {
        val rules = NSFWRules.fromJson("""{"allowAnonymous":false,"requiredPredictions":3}""")
        // Premium alone is enough. Otherwise the user must agree, and an anonymous user also needs
        // requiredPredictions, so 2 fails and 3 passes.
        assertTrue(rules.isAllowNSFW(isPremium = true, totalPredictions = 0, isAgreeNSFW = false, isAnonymous = true))
        assertFalse(rules.isAllowNSFW(isPremium = false, totalPredictions = 9, isAgreeNSFW = false, isAnonymous = false))
        assertTrue(rules.isAllowNSFW(isPremium = false, totalPredictions = 0, isAgreeNSFW = true, isAnonymous = false))
        assertFalse(rules.isAllowNSFW(isPremium = false, totalPredictions = 2, isAgreeNSFW = true, isAnonymous = true))
        assertTrue(rules.isAllowNSFW(isPremium = false, totalPredictions = 3, isAgreeNSFW = true, isAnonymous = true))
    }

    @Test
    fun brokenOrMissingJsonFallsBackToTheDefaults() {
        // Unparseable text, null and a JSON array all yield the default rules.
        assertEquals(NSFWRules(), NSFWRules.fromJson("{not json"))
        assertEquals(NSFWRules(), NSFWRules.fromJson(null))
        assertEquals(AppUpdateRules(), AppUpdateRules.fromJson("[]"))
    }

    @Test
    fun oldUpdatesAndOldVersionsAreImmediate() {
        val rules = AppUpdateRules.fromJson("""{"checkForUpdates":true,"maxDaysForFlexibleUpdate":7,"maxVersionForFlexibleUpdate":100}""")
        assertTrue(rules.checkForUpdates)
        // Both limits are inclusive: 7 days at version 100 stays flexible. One more day, or
        // version 99, below maxVersionForFlexibleUpdate, is immediate.
        assertEquals(AppUpdateType.FLEXIBLE, rules.getAppUpdateType(7, 100))
        assertEquals(AppUpdateType.IMMEDIATE, rules.getAppUpdateType(8, 100))
        assertEquals(AppUpdateType.IMMEDIATE, rules.getAppUpdateType(0, 99))
    }
}
