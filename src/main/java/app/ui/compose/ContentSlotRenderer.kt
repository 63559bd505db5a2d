/*
 * Invokes the given composable slot lambda directly, adding nothing around it.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

@Composable
private fun ContentSlotRenderer(content: @Composable () -> Unit) {
    content()
}
