/*
 * Passes each message from the view model's repository to an event handler, suspending while
 * collecting.
 */
package app.core

import app.repository.MessageRepository
import app.ui.AppEventCoroutine

internal suspend fun ArtworkViewModel.collectData() {
    val messages = (messageSource as MessageRepository).messages
    val handler = AppEventCoroutine(this, 2)
    messages.collect { handler.invoke(it) }
}
