package gesture

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Single-argument callback whose behaviour depends on [kind]:
 * - 0: accepts a pointer change and does nothing
 * - 1: always returns true
 * - 2: checks a descriptor against the mapped class names
 * - otherwise: returns null
 */
internal class DispatchCallback(
    owner: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The cast in each branch throws ClassCastException when the argument has another type, even
     * in branches that ignore the value.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as PointerInputChange
            Unit
        }

        1 -> {
            p1 as N0.f_2
            true
        }

        // True only when l() is 1 and the containing class's name is a key of the map
        2 -> {
            val descriptor = p1 as ia.c_2
            var nonEmpty = true

            // Any l() value other than 1 yields false without the map being consulted.
            if (descriptor.l() == 1) {
                val classDescriptor =
                    descriptor.i_4() as ia.e_2

                val fqName = Ka.g_2.g(classDescriptor)
                val isContained = ha.d_2.j.containsKey(fqName)

                nonEmpty = isContained
            } else {
                nonEmpty = false
            }

            nonEmpty
        }

        else -> {
            p1 as Za.f_2
            null
        }
    }
}
