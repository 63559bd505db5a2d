/*
 * Supplies composable content as a callable whose behaviour is fixed by kind. Kind 0 turns a
 * Modifier into the gesture modifier for a controller. Any other kind wraps composable content in
 * a Box whose alpha and scale animate. The constructor fields are untyped and are cast differently
 * per kind, so passing the wrong types for a kind fails at the cast with ClassCastException.
 */
package gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import callbacks.PairAction
import controller.GestureController
import app.ui.composables.F0_2
import app.ui.composables.o3_2
import app.ui.composables.q3_2
import app.ui.composables.t3_2
import app.ui.composables.u3_2
import kotlinx.coroutines.CoroutineScope
import model.GestureDetails
import zoom.ZoomLevel

/**
 * Composable content selected by [kind].
 *
 * - 0: builds the gesture modifier for a [GestureController]: a launched effect,
 *   three pointer-input detectors keyed on the given keys, and a graphics layer.
 * - otherwise: shows the given content in a box whose alpha and scale animate
 *   depending on whether its key is the current one.
 */
internal class ZoomModifierFactory(
    private val target: Any?,
    private val keys: Any?,
    private val onDrag: Any?,
    private val callback: Any?,
    private val kind: Int,
) {

    /**
     * Returns Any so both kinds fit one signature: kind 0 yields a Modifier, and other kinds emit
     * UI and yield Unit.
     */
    @Composable
    operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val modifier = p1 as Modifier
            val inputKeys = keys as Array<out Any?>
            val controller = target as GestureController

            // Keyed on controller, so the effect relaunches only when a different controller
            // arrives, and is cancelled when this leaves composition.
            LaunchedEffect(controller) { ControllerEffectJob(controller) }

            // One composition-bound scope is shared by all three detectors for the jobs they
            // launch, so those jobs end when the composable leaves composition.
            val scope = rememberCoroutineScope()
            // Remembered without keys, so it starts at Min once and keeps its value across
            // recompositions; only the drag detector receives it.
            val zoomLevel = remember { mutableStateOf(ZoomLevel.Min) }

            // All three detectors use the same keys, so a change in any key cancels and restarts
            // every detector block together.
            val tapModifier = Modifier.pointerInput(*inputKeys) {
                PointerInputJob(this, scope, controller)
            }
            val dragModifier = Modifier.pointerInput(*inputKeys) {
                DragGestureJob(this, scope, onDrag as Function1<*, *>?, controller, zoomLevel)
            }
            @Suppress("UNCHECKED_CAST")
            val gestureModifier = Modifier.pointerInput(*inputKeys) {
                GestureLoopJob(this, scope, controller, callback as ((GestureDetails) -> Unit)?)
            }

            // Remembered per controller, so the layer block instance stays the same across
            // recompositions while the controller is unchanged.
            val layerBlock = remember(controller) { ControllerCallback(controller, 1) }
            val layerModifier = Modifier.graphicsLayer(layerBlock)

            // Detectors chain as drag, then transform, then multi-gesture, with the graphics layer
            // last, all appended after the incoming modifier.
            modifier.then(
                v8.w_2.r(modifier)
                    .then(dragModifier)
                    .then(tapModifier)
                    .then(gestureModifier)
                    .then(layerModifier)
            )
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val content = p1 as @Composable () -> Unit
            val state = callback as F0_2
            val key = target as o3_2

            // True when this item's key equals the current key; showing takes 150 ms and hiding
            // takes 75 ms.
            val visible = key == (keys as o3_2?)
            val duration = if (visible) 150 else 75

            // No delay when hiding, or when exactly one non-null item is present
            var delay = 75
            // Example: items [a, null] leave one present item, so delay is 0; [a, b] or an empty
            // list keep delay at 75.
            if (visible) {
                val items = onDrag as ArrayList<*>
                val present = ArrayList<Any>(items.size)
                for (index in 0 until items.size) {
                    val item = items[index]
                    if (item != null) {
                        present.add(item)
                    }
                }
                if (present.size == 1) {
                    delay = 0
                }
            } else {
                delay = 0
            }

            // Alpha animation
            val alphaSpec = tween<Float>(durationMillis = duration, delayMillis = delay, easing = LinearEasing)
            // Keyed on key and state, so the completion action is rebuilt only when either
            // changes.
            val onFinish = remember(key, state) { PairAction(14, key, state) }
            // The start value is fixed on first composition only: 0 if first shown as visible,
            // otherwise 1. Later visibility flips rely on the relaunched effect.
            val alpha = remember { Animatable(if (!visible) 1.0f else 0.0f) }
            // Keyed on visible, so each visibility change cancels the running alpha animation and
            // starts a new one with the current spec.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(
                visible,
                remember(alpha, visible, alphaSpec, onFinish) {
                    t3_2(alpha, visible, alphaSpec, onFinish, null)
                } as suspend CoroutineScope.() -> Unit,
            )

            // Scale animation
            val scaleSpec = tween<Float>(durationMillis = duration, delayMillis = delay, easing = FastOutSlowInEasing)
            // Like alpha, the scale start value is taken once: 0.8 if first shown as visible,
            // otherwise 1.0.
            val scale = remember { Animatable(if (visible) 0.8f else 1.0f) }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(
                visible,
                remember(scale, visible, scaleSpec) {
                    u3_2(scale, visible, scaleSpec, null)
                } as suspend CoroutineScope.() -> Unit,
            )

            // Reading both animated values here recomposes this Box on every animation frame.
            @Suppress("UNCHECKED_CAST")
            Box(
                Modifier
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        alpha = alpha.value,
                    )
                    .semantics(
                        mergeDescendants = false,
                        properties = remember(key) { q3_2(key, 0) } as SemanticsPropertyReceiver.() -> Unit,
                    )
            ) {
                // The content sits inside the animated layer, so it inherits both the alpha and
                // the scale.
                content()
            }
            // Unit satisfies the Any return type for this branch.
            Unit
        }
    }
}
