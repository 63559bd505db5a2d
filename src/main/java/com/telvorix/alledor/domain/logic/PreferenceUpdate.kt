/*
 * Models each preference change as its own case, which carries only the values needed to record
 * that one setting.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.AnrRecord
import com.telvorix.alledor.domain.model.EcoMode
import com.telvorix.alledor.domain.model.NSFWFilter
import java.util.Date
import app.ui.compose.ScreenRoute

/**
 * Because the class is sealed, every subclass must sit in this package and module, so a when over
 * an update can cover all cases without an else branch.
 */
sealed class PreferenceUpdate {
    /**
     * Terms and NSFW consent are each split into two cases with no payload rather than one case
     * holding a Boolean.
     */
    data object DeclineTerms : PreferenceUpdate()
    data object AcceptTerms : PreferenceUpdate()
    data object DisagreeNSFW : PreferenceUpdate()
    data object AgreeNSFW : PreferenceUpdate()
    data class UserId(val userId: String) : PreferenceUpdate()
    data class AskForNotificationPermission(val shouldAsk: Boolean) : PreferenceUpdate()
    data class EditBirthday(val birthdayInMillis: Long) : PreferenceUpdate()
    /**
     * When no date is passed, it defaults to the moment this update object is created.
     */
    data class Premium(val active: Boolean, val date: Date = Date()) : PreferenceUpdate()
    data class RatingPromptShown(val date: Date) : PreferenceUpdate()
    data class UpdateNSFWFilter(val nsfwFilter: NSFWFilter) : PreferenceUpdate()
    data class LastPredictionId(val id: String) : PreferenceUpdate()
    data class SaveRoute(val route: ScreenRoute) : PreferenceUpdate()
    data class SetEcoMode(val ecoMode: EcoMode) : PreferenceUpdate()
    data class DarkMode(val enableDarkMode: Boolean) : PreferenceUpdate()
    data class SetHadAnr(val anrRecord: AnrRecord) : PreferenceUpdate()
}
