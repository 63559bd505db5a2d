/*
 * Delivers user messages to the UI: postMessage emits from viewModelScope into a shared flow that
 * collectors read.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.UserMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UserMessageViewModel : ViewModel() {
    /**
     * A replay of one hands the latest message to each new collector.
     */
    private val messages = MutableSharedFlow<UserMessage>(replay = 1)
    val messageFlow = messages.asSharedFlow()

    fun postMessage(userMessage: UserMessage) {
        viewModelScope.launch {
            messages.emit(userMessage)
        }
    }
}
