/*
 * Holds the user's preferences and a list of pending preference updates as state flows, changed
 * only through its two methods. The companion object adds a DataStore for stored preferences to
 * any Context.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.AndroidViewModel
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UserPreferencesViewModel(application: Application) : AndroidViewModel(application) {
    private val _userPreferencesState: MutableStateFlow<UserPreferences> =
        MutableStateFlow(UserPreferences())
    val userPreferencesState: StateFlow<UserPreferences> =
        _userPreferencesState.asStateFlow()

    private val _preferenceUpdatesState: MutableStateFlow<List<PreferenceUpdate>> =
        MutableStateFlow(emptyList())
    val preferenceUpdatesState: StateFlow<List<PreferenceUpdate>> =
        _preferenceUpdatesState.asStateFlow()

    private val _preferenceUpdateEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val preferenceUpdateFlow: Flow<Unit> = _preferenceUpdateEvents.asSharedFlow()

    fun addPreferenceUpdate(preferenceUpdate: PreferenceUpdate) {
        // update retries the lambda if another writer changed the list meanwhile, so concurrent
        // appends are not lost; duplicates are kept.
        _preferenceUpdatesState.update {
            it.plus(preferenceUpdate)
        }
    }

    fun updateUserPreferences(userPreferences: UserPreferences) {
        // Replaces the whole preferences object; collectors see it only if it differs from the
        // current value.
        _userPreferencesState.value = userPreferences
    }

    companion object {
        /**
         * The delegate creates the DataStore lazily on first access and reuses that instance,
         * backed by the user_prefs preferences file.
         */
        val Context.userPrefsDataStore by preferencesDataStore(name = "user_prefs")
    }
}
