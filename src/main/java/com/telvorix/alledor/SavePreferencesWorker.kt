package com.telvorix.alledor

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import core.PrefsEditor
import core.settingsDataStore

/**
 * WorkManager worker that writes preferences JSON to the settings DataStore.
 *
 * Input data:
 * - "prefs_json" (String): the preferences JSON to write
 *
 * Returns [Result.failure] when the input is missing. On exception, returns [Result.retry].
 */
class SavePreferencesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            // Missing input returns failure rather than retry, since retrying cannot supply the
            // JSON.
            val prefsJson = inputData.getString("prefs_json") ?: return Result.failure()
            applicationContext.settingsDataStore.edit { PrefsEditor(prefsJson).applyTo(it) }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
