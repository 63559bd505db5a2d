package gesture

import callbacks.ControllerAction
import controller.GestureController

/**
 * Hands the controller an action bound to itself.
 */
internal suspend fun PanSettleJob(controller: GestureController) {
    // The action receives the same controller it is applied to.
    controller.applyAction(ControllerAction(controller, 2))
}
