/*
 * Turns each chat result into session changes and follow-up actions. A successful message is
 * appended to the chat view model's session. If its action type is one of three known kinds, it
 * becomes one prediction update dispatched through the app action view model. A failure appends an
 * error message instead. The session is read once up front, so either append builds on that
 * snapshot.
 */
package app.core

import app.viewmodel.ChatViewModel
import app.viewmodel.SelectById
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

internal class ChatActionCollector(
    private val state: AppLifecycleObserver,
    chatMessageCreator: ChatMessageCreator,
) : FlowCollector<Result<ChatMessage?>> {
    override suspend fun emit(value: Result<ChatMessage?>) {
        val result = value

        val chatViewModel = state.chatViewModel
        val currentSession = chatViewModel.session.value

        if (!result.isFailure) {
            val aiMsg = result.getOrNull()
            // A successful null result stops here, so nothing is appended and nothing is
            // dispatched.
            if (aiMsg == null) return

            // UPDATE SESSION WITH AI RESPONSE
            val updatedSession = currentSession.copy(
                chatMessages = (currentSession.chatMessages + aiMsg).toImmutableList()
            )
            chatViewModel.updateSession(updatedSession)

            // An empty action type dispatches nothing, and neither does an unknown one.
            if (aiMsg.action.type.isNotEmpty()) {
                val action = aiMsg.action
                // Each known type maps to exactly one update, and a missing data key falls back to
                // an empty string. So set_prompt with no prompt entry dispatches an empty prompt
                // text rather than nothing.
                val actions: List<AppAction> = when (action.type) {
                    "set_prompt" -> listOf(
                        UpdatePrediction(
                            PredictionUpdate.PromptUpdate(
                                PromptUpdate.PromptText(
                                    action.data["prompt"] ?: ""
                                )
                            )
                        )
                    )

                    "set_negative_prompt" -> listOf(
                        UpdatePrediction(
                            PredictionUpdate.PromptUpdate(
                                PromptUpdate.NegativePrompt(
                                    action.data["negativePrompt"] ?: ""
                                )
                            )
                        )
                    )

                    "select_style" -> listOf(
                        UpdatePrediction(PredictionUpdate.PromptUpdate(PromptUpdate.Style(SelectById(action.data["styleId"] ?: ""))))
                    )

                    else -> emptyList()
                }
                for (action in actions) {
                    state.appActionViewModel.dispatch(action)
                }
            }
        }
        // Runs only for failures, so exactly one of the two branches touches the session. A
        // throwable without a message produces the text Error: null.
        value.onFailure { throwable ->
            chatViewModel.updateSession(
                chatSession = currentSession.copy(
                    chatMessages = (currentSession.chatMessages + ChatMessage(
                        source = ChatMessageSource.Error,
                        text = "Error: ${throwable.message}"
                    )).toImmutableList()
                )
            )
        }
    }
}
