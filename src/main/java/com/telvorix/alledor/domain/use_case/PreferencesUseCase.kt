/*
 * Converts user preferences between the in-memory UserPreferences model and a JSON string stored
 * under one DataStore key, and applies PreferenceUpdate events to produce new preference values.
 * parsePreferences decodes that JSON through UserPreferencesDto. For writing, quickSavePreferences
 * edits the DataStore directly, while savePreferences hands the JSON to a WorkManager job.
 * updatePreferences only returns a modified copy and stores nothing, so its result must be passed
 * to one of the save methods to persist it. Each of the three JSON paths builds the same Moshi
 * setup, with an RFC 3339 adapter for Date fields.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.SavePreferencesWorker
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.RoutePreference
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserPreferencesDto
import com.telvorix.alledor.domain.model.toUserPreferencesDto
import datastore.userPrefsDataStore
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import updater.PreferenceUpdater

class PreferencesUseCase {
    private val preferenceUpdater = PreferenceUpdater()

    // Falls back to default preferences when nothing is stored or the stored JSON can't be read
    fun parsePreferences(preferences: Preferences): UserPreferences {
        // Reading the key yields null when nothing has been saved yet, so defaults are returned
        // without building Moshi at all.
        val prefs = preferences[userPrefsDataStore] ?: return UserPreferences()
        return try {
            val moshi =
                Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    .addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(UserPreferencesDto::class.java)
            // fromJson returns null for a literal JSON null, which falls through to defaults;
            // malformed JSON or a type mismatch throws instead and is caught below.
            val dto = adapter.fromJson(prefs)
            dto?.toUserPreferences()
                ?: UserPreferences()
        } catch (e: Exception) {
            UserPreferences()
        }
    }

    /**
     * Serialization and the DataStore write both happen inside the edit transaction, and any
     * exception from either is returned as Result.failure rather than thrown to the caller.
     */
    suspend fun quickSavePreferences(userPreferences: UserPreferences, dataStore: DataStore<Preferences>): Result<Unit> = try {
        dataStore.edit { pref ->
            val json = withContext(Dispatchers.Default) {
                val moshi = Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    .addLast(KotlinJsonAdapterFactory()).build()

                val adapter = moshi.adapter(UserPreferencesDto::class.java)
                adapter.toJson(userPreferences.toUserPreferencesDto())
            }
            // The whole preferences object is written as one string under a single key, so each
            // save replaces the previous JSON entirely.
            pref[userPrefsDataStore] = json
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Nothing is written here; the method returns once the work is enqueued, and the JSON travels
     * to SavePreferencesWorker as input data under the key prefs_json.
     */
    suspend fun savePreferences(context: Context, userPreferences: UserPreferences) {
        val json = withContext(Dispatchers.Default) {
            val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .addLast(KotlinJsonAdapterFactory()).build()

            val adapter = moshi.adapter(UserPreferencesDto::class.java)
            adapter.toJson(userPreferences.toUserPreferencesDto())
        }
        val data = workDataOf(
            "prefs_json" to json
        )

        val request = OneTimeWorkRequestBuilder<SavePreferencesWorker>()
            .setInputData(data)
            .build()
        // The unique name together with REPLACE means that a second call made while an earlier
        // save is still pending replaces that pending work, so rapid successive saves leave only
        // the latest JSON queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "save_user_prefs",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun updatePreferences(
        currentUserPreferences: UserPreferences,
        preferenceUpdate: PreferenceUpdate
    ): UserPreferences {
        // Used as an expression with no else branch, this when must cover every PreferenceUpdate
        // subtype, so adding a new update type fails to compile until a branch is added here.
        return when (preferenceUpdate) {
            is PreferenceUpdate.AcceptTerms ->
                currentUserPreferences.copy(acceptedTerms = true)

            is PreferenceUpdate.DeclineTerms ->
                currentUserPreferences.copy(acceptedTerms = false)

            is PreferenceUpdate.AgreeNSFW ->
                currentUserPreferences.copy(isAgreeNSFW = true)

            is PreferenceUpdate.DisagreeNSFW ->
                currentUserPreferences.copy(isAgreeNSFW = false)

            is PreferenceUpdate.UpdateNSFWFilter ->
                currentUserPreferences.copy(nsfwFilter = preferenceUpdate.nsfwFilter)

            is PreferenceUpdate.AskForNotificationPermission ->
                currentUserPreferences.copy(askForNotifications = preferenceUpdate.shouldAsk)

            is PreferenceUpdate.DarkMode ->
                currentUserPreferences.copy(darkMode = preferenceUpdate.enableDarkMode)

            is PreferenceUpdate.SaveRoute -> {
                // Only the route value is carried over into a fresh RoutePreference; nothing else
                // from the update's route object is kept.
                val route = RoutePreference(route = preferenceUpdate.route.route)
                currentUserPreferences.copy(savedRoute = route)
            }

            is PreferenceUpdate.RatingPromptShown ->
                currentUserPreferences.copy(ratingDisplayed = preferenceUpdate.date)

            is PreferenceUpdate.EditBirthday -> {
                currentUserPreferences.copy(birthday = preferenceUpdate.birthdayInMillis)
            }
            is PreferenceUpdate.SetEcoMode ->
                currentUserPreferences.copy(ecoMode = preferenceUpdate.ecoMode)

            is PreferenceUpdate.UserId ->
                currentUserPreferences.copy(userId = preferenceUpdate.userId)

            is PreferenceUpdate.LastPredictionId ->
                currentUserPreferences.copy(
                    lastPredictionId = preferenceUpdate.id,
                )
            is PreferenceUpdate.Premium -> {
                // Activation records the purchase date, but deactivation only clears the flag and
                // leaves any earlier premiumPurchaseDate in place.
                if (preferenceUpdate.active) {
                    currentUserPreferences.copy(
                        premium = true,
                        premiumPurchaseDate = preferenceUpdate.date,
                    )
                } else {
                    currentUserPreferences.copy(
                        premium = false,
                    )
                }
            }
            is PreferenceUpdate.SetHadAnr -> {
                currentUserPreferences.copy(
                    anrRecord = preferenceUpdate.anrRecord
                )
            }
        }
    }
}
