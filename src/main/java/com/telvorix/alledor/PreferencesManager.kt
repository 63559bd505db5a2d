/*
 * On ON_CREATE, stored preferences are loaded from the DataStore in one background coroutine, and
 * a second coroutine starts watching them. Both run in the owner's lifecycle scope.
 */
package com.telvorix.alledor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import td.EventLogger
import td.EventTracker
import td.PreferencesViewModel

class PreferencesManager(
    private val preferencesViewModel: PreferencesViewModel,
    private val dataStore: DataStore<Preferences>,
    eventLogger: EventLogger
) : LifecycleEventObserver {
    private val eventLogger: EventTracker = eventLogger

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // The load Job is kept instead of awaited, so this callback returns at once. The
            // watcher below receives the Job and can coordinate with the initial load.
            val loadPreferences = source.lifecycleScope.launch(Dispatchers.Default) {
                preferencesViewModel.loadPreferences(dataStore)
            }
            source.lifecycleScope.launch(Dispatchers.Default) {
                preferencesViewModel.watchPreferences(loadPreferences, dataStore)
            }
        }
    }
}
