/*
 * Passes each of the owner's messages to an event handler, suspending while collecting.
 */
package app.core

internal suspend fun PredictionScreenObserver.launchFlowCollector() {
    val handler = PredictionEventHandler(this, 2)
    owner.messages.collect { handler.invoke(it) }
}
