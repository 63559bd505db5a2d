package app.ui.compose

import com.telvorix.alledor.domain.model.ChatSession
import com.telvorix.alledor.domain.model.Prediction

/**
 * The chat screen's state: the session, the prediction it works on, and whether a message may be
 * sent now.
 */
data class ChatViewState(
    val session: ChatSession = ChatSession.Default,
    val prediction: Prediction = Prediction.default,
    val canSend: Boolean = true
) {
    companion object {
        /**
         * One shared default; the vals are immutable, so copy() derives new states without
         * changing it.
         */
        val DEFAULT = ChatViewState()
    }
}
