/*
 * When the owner is created, the profile is loaded in one coroutine. A second coroutine watches
 * the profile and then forwards each image query to the injected avatar upload function, with this
 * manager's ImageCache as the callback target.
 */
package com.telvorix.alledor

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qd.ImageCache
import td.AuthViewModel
import td.ProfileViewModel

class ProfileManager(
    private val profileViewModel: ProfileViewModel,
    private val authViewModel: AuthViewModel,
    private val uploadAvatar: suspend (ImageSearchQuery, (Uri) -> Unit) -> Unit,
    private val onFinished: () -> Unit
) : LifecycleEventObserver {
    private val uploadState = ImageCache()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) {
                profileViewModel.loadProfile()
                // This runs only after loadProfile returns. A null here means nothing was loaded,
                // so an empty Profile is stored in its place.
                if (profileViewModel.profile.value == null) {
                    profileViewModel.setProfile(Profile())
                }
            }
            source.lifecycleScope.launch(Dispatchers.Default) {
                profileViewModel.watchProfile(source)
                // collectLatest cancels an unfinished upload when a newer query arrives.
                // Collection only begins once watchProfile has returned.
                profileViewModel.imageQuery.collectLatest { uploadAvatar(ImageSearchQuery(it), uploadState::fetchImage) }
            }
        }
    }
}
