/*
 * Wraps the given action in an AppActionEvent and emits it on actionFlow.
 */
package app.core

internal class FlowEmitter(
    private val repository: AppActionViewModel,
    private val action: SubscriptionEvent,
) {
    suspend fun emit() { repository.actionFlow.emit(AppActionEvent(action)) }
}
