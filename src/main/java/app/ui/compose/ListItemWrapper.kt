/*
 * Adapts four-argument lazy-list item calls to one of four renderers chosen by kind: 0 draws a
 * header and then the paging load state, 1 hands a CacheKey from the items to a content function,
 * 2 draws a profile row, and any other kind draws a tag row. What first and second hold depends on
 * kind, and each renderer casts them, so a mismatched pair throws ClassCastException. Each
 * renderer does its work only when N returns true, and calls Q otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.UserProfile

class ListItemWrapper(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Reorders the arguments so that items lands in second and kind in the first slot, while first
     * keeps its place; this matches the casts in kinds 0 to 2.
     */
    constructor(items: P2.c_2, first: Any?, kind: Int) : this(kind, first, items)

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any =
        when (kind) {
            0 -> stickyHeaderContent(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                changed = (arg4 as Int),
            )
            1 -> cacheKeyItem(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
            2 -> profileItem(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
            else -> tagItem(
                item = arg1 as J.h_2,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
        }

    private fun stickyHeaderContent(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val header = first as q0.c_2
        val items = second as P2.c_2
        val composerImpl = composer as i0.r_2
        // The body runs unless bit 128 is set and bit 1 is clear: changed = 128 gives false to N,
        // while 129 or 0 gives true.
        if (composerImpl.N(changed and 1, (changed and 0x81) != 128)) {
            header.invoke(composerImpl, 0)
            ImageEditorScreen.PagingLoadState(items, composerImpl, 8)
        } else {
            composerImpl.Q()
        }
    }

    private fun cacheKeyItem(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        itemChanged: Int
    ) {
        val items = second as P2.c_2
        val content = first as Function3<Any?, Any?, Any?, Any?>
        var changed = itemChanged
        // Records whether the index changed when the caller left it undecided.
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as i0.r_2).d(index)) 32 else 16)
        }
        val composerImpl = composer as i0.r_2
        // With the index bit folded in, N's second argument is false only when bits 16 and 128 are
        // set and bit 1 is clear. For example, changed = 144 gives false, while 145 or 32 gives
        // true.
        if (composerImpl.N(changed and 1, (changed and 0x91) != 144)) {
            // A null value from items.b for this index takes the else branch, which passes a
            // different constant to X and draws nothing.
            val cacheKey = items.b(index) as CacheKey?
            if (cacheKey != null) {
                composerImpl.X(-432187239)
                val modifier = u0.p_2.b
                val heightModifier = e_2.h(modifier, 50f, 0.0f, 2)
                var semantics = composerImpl.K()
                // The value from K is reused unless it is i0.l.a; only then is a new
                // Function1Holder(14) created and handed to i0.
                if (semantics === i0.l.a) {
                    semantics = Function1Holder(14)
                    composerImpl.i0(semantics)
                }
                val semanticsModifier = b1.l.a(heightModifier, false, semantics as Function1<Any?, Any?>)
                val columnPolicy = E.z_2.a(E.k.c, u0.c_2.m, composerImpl, 0)
                // Long.hashCode folds the 64-bit T into an Int by xoring its high and low halves.
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = v8.w_2.G(composerImpl, semanticsModifier)
                val nodeConstructor = T0.j_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                i0.y_2.B(T0.j_2.e, composerImpl, columnPolicy)
                i0.y_2.B(T0.j_2.d, composerImpl, localMap)
                val setCompositeKeyHash = T0.j_2.f
                // o2.x_2.t runs when S is true or when the value from K differs from the computed
                // hash, so an unchanged hash skips it.
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    o2.x_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i0.y_2.B(T0.j_2.c, composerImpl, materialized)
                content.invoke(cacheKey, composerImpl, 0)
                d0.x2_2.e(null, 0.0f, 0L, composerImpl, 0, 7)
                E.y0_2.b(composerImpl, e_2.l(modifier, 4f))
                composerImpl.p(true)
            } else {
                composerImpl.X(-436168848)
            }
            composerImpl.p(false)
        } else {
            composerImpl.Q()
        }
    }

    private fun profileItem(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        itemChanged: Int
    ) {
        val items = second as P2.c_2
        val handler = first as PredictionHandler
        var changed = itemChanged
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as i0.r_2).d(index)) 32 else 16)
        }
        val composerImpl = composer as i0.r_2
        if (composerImpl.N(changed and 1, (changed and 0x91) != 144)) {
            val profile = items.b(index) as UserProfile?
            if (profile != null) {
                composerImpl.X(1444322091)
                val handlerChanged = composerImpl.f(handler)
                var onClick = composerImpl.K()
                // A new ViewActionHandler(handler, 10) is built when f reports the handler as
                // changed or K returns i0.l.a; otherwise the stored one is reused.
                if (handlerChanged || onClick === i0.l.a) {
                    onClick = ViewActionHandler(handler, 10)
                    composerImpl.i0(onClick)
                }
                ProfileRoute.ProfileListItem(onClick as Function1<Any?, Any?>, profile, composerImpl, 0)
                composerImpl.p(false)
            } else {
                // A null profile renders endWithSpacer with 16f in place of a row.
                composerImpl.X(1444433257)
                StringComposablesCore.endWithSpacer(u0.p_2.b, 16f, composerImpl, false)
            }
        } else {
            composerImpl.Q()
        }
    }

    private fun tagItem(item: J.h_2, index: Int, composer: Composer, itemChanged: Int) {
        val tags = first as List<*>
        val onTagClick = second as Function1<Any?, Any?>
        var changed = itemChanged
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as i0.r_2).d(index)) 32 else 16)
        }
        val composerImpl = composer as i0.r_2
        if (composerImpl.N(changed and 1, (changed and 0x91) != 144)) {
            // Tags are read by direct index, so an index outside the list throws
            // IndexOutOfBoundsException and a non-Tag element throws ClassCastException.
            val tag = tags[index] as Tag
            // The non-short-circuit or calls f for both onTagClick and tag every time. A new
            // lambda capturing this tag is built when either call reports true or K returns
            // i0.l.a.
            val inputsChanged = composerImpl.f(onTagClick) or composerImpl.f(tag)
            var onClick = composerImpl.K()
            if (inputsChanged || onClick === i0.l.a) {
                onClick = { onTagClick.invoke(tag) }
                composerImpl.i0(onClick)
            }
            ProfileRoute.TagItem(tag, onClick as () -> Unit, composerImpl, 0)
        } else {
            composerImpl.Q()
        }
    }
}
