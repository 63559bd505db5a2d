/*
 * Emits nothing. It only calls skipToGroupEnd when changed & 0x0B is 2 and the composer is
 * skipping.
 */
package app.animation

import androidx.compose.runtime.Composer

object ToolbarLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0B) == 0x02) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
            }
        }
    }
}
