/*
 * Writes a stored ANR record with hadAnr set to true once, five seconds after run starts, unless
 * the preference store's first value already shows one. The record is checked twice, before the
 * delay and again on the main dispatcher, so it is written only if still unset when the write is
 * due.
 */
package app.core

import com.telvorix.alledor.domain.model.AnrRecord
import com.telvorix.alledor.domain.model.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Waits five seconds after startup and, unless an ANR was recorded before,
 * continues on the main thread.
 */
internal class AnrCheckTask(private val owner: StartupObserver3) {
    private val userPreferencesStore get() = owner.userPreferencesStore

    suspend fun run() {
        val initialPrefs = userPreferencesStore.userPreferences.filterIsInstance<UserPreferences>().first()
        if (initialPrefs.anrRecord.hadAnr) return
        delay(5000)
        withContext(Dispatchers.Main) {
            // Re-read because the record may have been set during the delay.
            val currentPrefs = userPreferencesStore.userPreferences.filterIsInstance<UserPreferences>().first()
            if (!currentPrefs.anrRecord.hadAnr) {
                val newRecord = AnrRecord(hadAnr = true)
                owner.userPreferencesStore.updateAnrRecord(newRecord)
            }
        }
    }
}
