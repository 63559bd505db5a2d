/*
 * Collects the controller's contentGate flow into a ViewStateEmitter built with the controller and
 * 24.
 */
package app.core

class PredictionFlowCollector2(private val controller: MainScreenObserver) {
    suspend fun run() {
        controller.contentGate
            .collect(ViewStateEmitter(controller, 24))
    }
}
