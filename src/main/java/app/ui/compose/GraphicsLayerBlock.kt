/*
 * Applies one graphics-layer setting, chosen by mode, that is driven by the number held in a
 * state. In mode 0 it scales a value read from the layer scope by that number. Any other mode
 * clips the layer to a ScaledRectShape built from the number.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock(private val opacityState: State<Number>, private val mode: Int) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(
        it: GraphicsLayerScope,
    ) {
        when (mode) {
            0 -> {
                val value = opacityState.value.toFloat()
                val layerScope = it as B0.Z_2
                layerScope.y(layerScope.q.a() * value)
            }
            else -> { it.clip = true; it.shape = ScaledRectShape(opacityState.value.toFloat()) }
        }
    }
}
