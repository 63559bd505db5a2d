/*
 * Each dispatched action runs as a UserMessageQueue block launched in viewModelScope; actions are
 * exposed as a read-only, replaying shared flow.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppActionViewModel : ViewModel() {

    /**
     * Replays the last ten actions to every new collector.
     */
    internal val _userEvents = MutableSharedFlow<AppAction>(replay = 10)
    val userEvents = _userEvents.asSharedFlow()

    fun dispatch(appAction: AppAction) {
        viewModelScope.launch(block = UserMessageQueue(this, appAction))
    }

}
