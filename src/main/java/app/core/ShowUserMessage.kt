/*
 * Callback command that carries a single user message as its data.
 */
package app.core

import com.telvorix.alledor.domain.model.UserMessage

internal data class ShowUserMessage(val userMessage: UserMessage): CallbackCommand()
