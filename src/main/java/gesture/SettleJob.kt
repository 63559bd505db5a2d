package gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import controller.GestureController
import model.GestureDetails

/**
 * Settles the controller, then reports its resulting state to [onSettled] when one is given.
 */
internal suspend fun SettleJob(controller: GestureController, pointer: PointerInputChange, onSettled: ((GestureDetails) -> Unit)?) {
    // Settling runs first so the reported details reflect the settled values, not those
    // mid-gesture.
    controller.settle()

    // Report final gesture state via callback
    onSettled?.invoke(
        GestureDetails(
            scale = controller.scale.state.value.toFloat(),
            panOffset = Offset(controller.panX.state.value.toFloat(), controller.panY.state.value.toFloat()),
            rotation = controller.rotation.state.value.toFloat(),
            zoomable = controller.zoomable(),
            pannable = controller.pannable(),
        )
    )
}
