/*
 * Starts the shared ratingPromptCheck on Dispatchers.Default in the owner's lifecycle scope. It
 * passes along the remote config, navigation, preferences, profile and analytics objects, the
 * owner, and the activity as context.
 */
package com.telvorix.alledor

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qd.RemoteConfigViewModel
import td.EventLogger
import td.NavigationViewModel
import td.PreferencesViewModel
import td.ProfileViewModel

class RatingPromptManager(
    private val context: Activity,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val preferencesViewModel: PreferencesViewModel,
    private val profileViewModel: ProfileViewModel,
    private val analyticsViewModel: EventLogger
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This filters on the current state, not the event. A check starts for any event delivered
        // while the owner is in CREATED, for example right after ON_CREATE or after ON_STOP drops
        // it back from STARTED, so one owner can trigger it more than once.
        if (source.lifecycle.currentState != Lifecycle.State.CREATED) return
        source.lifecycleScope.launch(Dispatchers.Default) {
            ratingPromptCheck(
                remoteConfigViewModel, navigationViewModel,
                preferencesViewModel, profileViewModel, analyticsViewModel,
                source,
                context = context,
            )
        }
    }
}
