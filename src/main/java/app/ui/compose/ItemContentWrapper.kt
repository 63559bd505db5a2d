/*
 * Adapts a two-argument content lambda to a three-argument call. Both kinds cast the second
 * argument to Composer and the third to Int, and differ only in the type the first argument must
 * have. Each then runs content with the composer when N returns true, or calls Q instead.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ItemContentWrapper(val kind: Int, val content: Function2<Any?, Any?, Unit>) : Function3<Any?, Any?, Any?, Any> {

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any =
        when (kind) {
            0 -> invoke(
                item = arg1 as LazyItemScope,
                composer = arg2 as Composer,
                changed = (arg3 as Int),
            )
            else -> invoke(
                item = arg1 as H.r_2,
                composer = arg2 as Composer,
                itemChanged = (arg3 as Int),
            )
        }

    private fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as i0.r_2
        // Runs the content unless the group can be skipped.
        if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
            content.invoke(composerImpl, 0)
        } else {
            composerImpl.Q()
        }
    }

    private fun invoke(
        item: H.r_2,
        composer: Composer,
        itemChanged: Int
    ) {
        val composerImpl = composer as i0.r_2
        if (composerImpl.N(itemChanged and 1, (itemChanged and 0x11) != 16)) {
            content.invoke(composerImpl, 0)
        } else {
            composerImpl.Q()
        }
    }
}
