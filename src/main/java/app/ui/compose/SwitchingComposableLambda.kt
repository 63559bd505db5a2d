/*
 * Adapts a ComposableLambda to a (scope, composer, changed) callback with two modes chosen by
 * kind. Kind 0 places an 8 dp spacer and then the content, given a modifier for 90% of the width
 * and 10% of the height. Any other kind runs the content alone and skips it when the flags allow.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.SpacerLayout

internal class SwitchingComposableLambda(
    private val content: ComposableLambda,
    private val kind: Int
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                SpacerLayout(
                    composer,
                    Modifier.height(8.dp)
                )
                // In this mode the lambda is called with a modifier first, so it must accept one.
                content(
                    Modifier
                        .fillMaxWidth(0.9f)
                        .fillMaxHeight(0.1f),
                    composer,
                    6
                )
            }
            else -> {
                // Runs the content unless the group can be skipped.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
