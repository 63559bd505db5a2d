/*
 * Loads stored user preferences when a lifecycle owner is created, publishes them to the
 * preferences view model and keeps them in sync afterwards. On ON_CREATE one coroutine reads and
 * parses the DataStore once, while another applies queued preference updates onto the current
 * state and quick-saves every new state back to the store. On ON_PAUSE the current preferences are
 * saved through the context, if one was given. Applying preferences also passes
 * PreferencesManager.INSTANCE to setManager and clears an ANR record left by an older build.
 */
package app.core

import android.content.Context
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.AnrRecord
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.use_case.PreferencesUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.NavigationViewModel
import app.viewmodel.UserPreferencesViewModel

class PreferencesObserver(
    private val context: Context?,
    private val preferencesViewModel: UserPreferencesViewModel,
    private val navigationViewModel: NavigationViewModel,
    internal val appActionViewModel: AppActionViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val preferenceStore: DataStore<Preferences>,
    internal val eventLogger: AnalyticsTrackerImpl,
) : LifecycleEventObserver {
    private val preferencesUseCase = PreferencesUseCase()

    suspend fun loadPreferences(lifecycleOwner: LifecycleOwner) {
        // Watchdog for slow loading: it waits 5 seconds per round for four rounds and is cancelled
        // as soon as parsing returns.
        val jobProgress = lifecycleOwner.lifecycleScope.launch {
            repeat(4) { time ->
                delay(5.seconds)
                // time runs 0 to 3, so the error is reported only once, after about 4 × 5 = 20
                // seconds without a parsed result.
                if (time == 3)
                    eventLogger.reportError(Exception("Fatal Problem: location startup issue anr"), "PreferencesManager.loadPreferences")
            }
        }
        // Takes the first DataStore snapshot and parses it on AppCoroutineDefaults.dispatcher.
        val loadPreferencesJob = withContext(AppCoroutineDefaults.dispatcher) {
            preferencesUseCase.parsePreferences(preferenceStore.data.first())
        }
        // Cancelled only after parsing returns, so a load that finishes within 20 seconds never
        // reports an error.
        jobProgress.cancel()
        // Nothing stored parses to the defaults, whose initialVersion of -1 is handled below.
        val preferences = loadPreferencesJob.copy(loaded = true)

        // A version of -1 marks a first install: FirstInstall is dispatched first, and the applied
        // copy carries 100880 so later loads take the else branch once it has been quick-saved.
        if (preferences.initialVersion == -1) {
            appActionViewModel.dispatch(AppAction.FirstInstall)
            applyPreferences(preferences.copy(initialVersion = 100880))
        } else {
            applyPreferences(preferences)
        }
    }

    /**
     * The Nothing return type holds because collecting this flow never returns normally. Only the
     * last update of each emitted list is folded onto the current preferences, and an empty list
     * changes nothing.
     */
    suspend fun observePreferences(): Nothing =
        preferencesViewModel.preferenceUpdatesState
            .collect { updates ->
                updates.lastOrNull()?.let { update -> preferencesViewModel.updateUserPreferences(preferencesUseCase.updatePreferences(preferencesViewModel.userPreferencesState.value, update)) }
            }

    /**
     * Every emitted preferences state, including the one set by loadPreferences, is written back
     * to the DataStore.
     */
    suspend fun observeAppState(): Nothing =
        preferencesViewModel.userPreferencesState.collect { userPrefs ->
            preferencesUseCase.quickSavePreferences(userPrefs, preferenceStore)
        }

    fun applyPreferences(preferences: UserPreferences) {
        preferencesViewModel.updateUserPreferences(preferences)
        serviceManagerViewModel.setManager(PreferencesManager.INSTANCE)
        // Custom ANR handling
        if (preferences.anrRecord.hadAnr) {
            eventLogger.setKey("had_anr", "true")
            // A record from a build before 100880, for example 100870, is replaced by a cleared
            // record tagged 100880, queued for observePreferences to apply. A record from 100880
            // or later keeps hadAnr set, so the key is set again on each load.
            if (preferences.anrRecord.buildVersion < 100880) {
                preferencesViewModel.addPreferenceUpdate(
                    PreferenceUpdate.SetHadAnr(
                        AnrRecord(
                            hadAnr = false,
                            buildVersion = 100880
                        )
                    )
                )
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                loadPreferences(source)
            }
            // Each collector suspends forever, so observePreferences gets its own child coroutine;
            // both are cancelled when the owner is destroyed.
            source.lifecycleScope.launch {
                source.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    launch { observePreferences() }
                    observeAppState()
                }
            }
        }
        // With a null context nothing is saved on pause.
        if (event == Lifecycle.Event.ON_PAUSE) {
            source.lifecycleScope.launch {
                context?.let { preferencesUseCase.savePreferences(it, preferencesViewModel.userPreferencesState.value) }
            }

        }
    }
}
