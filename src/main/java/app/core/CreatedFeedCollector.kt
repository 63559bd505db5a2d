/*
 * Drains the view model's openIntentChannel as a flow for as long as the owner is at least
 * CREATED, and suspends until the owner is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class CreatedFeedCollector(
    private val intentViewModel: IntentViewModel,
    private val owner: LifecycleOwner
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // receiveAsFlow hands each channel element to only one collector, so items read here
            // are gone from the channel.
            intentViewModel.openIntentChannel
                .receiveAsFlow()
                .onEach {

                }
                .launchIn(this)
        }
    }
}
