/*
 * Bundles five small actions and a fallback into one no-argument function: kind picks the branch,
 * and first and second are cast to whatever that branch needs, so a wrong pairing fails with a
 * ClassCastException when invoked. Branches 2 and 4 return a computed value, and the others return
 * Unit.
 */
package app.ui.compose

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telvorix.alledor.domain.model.Tool
import com.telvorix.alledor.feature.likes.presentation.LikesViewModel
import kotlin.jvm.internal.Ref
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import java.io.Closeable

class ActionTask(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (first as MessageActions).onView((second as Tool.Image).predictionListing)
            Unit
        }

        1 -> {
            val vm = first as RemoteConfigViewModel
            val clipboardManager = second as ClipboardManager
            val rawText: String = vm.currentUser.prediction.prompt.prompt
            clipboardManager.setText(AnnotatedString(rawText))
            Unit
        }

        2 -> LikesViewModel.queryLikes(
            first as LikesViewModel,
            second as String,
        )

        3 -> {
            // The earlier element is cast to a non-null Closeable and so must be set, while the
            // current one may be null and is then skipped; closeQuietly swallows any IOException
            // from either close.
            val previousStreams = first as Ref.ObjectRef<*>
            val streams = second as Ref.ObjectRef<*>
            (previousStreams.element as Closeable).closeQuietly()
            (streams.element as RealWebSocket.Streams?)?.closeQuietly()
            Unit
        }

        4 -> {
            var trace: List<Any?> = emptyList()
            val composer = (first as t0.b_2).a
            val slotTable = composer.c
            // When composer.C is false, no search runs and the empty list is returned.
            if (composer.C) {
                val reader = slotTable.i()
                var location: t0.g_2? = null
                try {
                    // Find the first group whose node or one of its slots holds the value.
                    var group = 0
                    // Groups are visited in index order, and each group's node is checked before
                    // its slots, so the first match wins; matching uses identity (===), and a
                    // value of type i0.D0_2 also matches when its a field is second.
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? i0.D0_2)?.a === second) {
                                location = t0.g_2(null, group)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = i0.L0_2.c(group, groups)
                        val nextGroup = group + 1
                        // The slot count is the next group's start, read from the int array at
                        // stride five and offset four, or reader.e for the last group, minus this
                        // group's start; for example, start 7 and next start 10 give slots 0, 1
                        // and 2.
                        val slotCount =
                            (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val slotValue = reader.h(group, slot)
                            if (slotValue === second || (slotValue as? i0.D0_2)?.a === second) {
                                location = t0.g_2(slot, group)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    reader.c()
                }
                if (location != null) {
                    if (composer.C) {
                        val traceReader = slotTable.i()
                        trace = try {
                            f1.f_2.I(traceReader, location.a, location.b)
                        } finally {
                            traceReader.c()
                        }
                    }
                    // The list from composer.D() is placed in front of the trace, and without a
                    // match the result stays empty.
                    trace = composer.D() + trace
                }
            }
            trace
        }

        else -> {
            // Any kind other than 0 to 4 lands here and stores its result in first's element
            // instead of returning it.
            @Suppress("UNCHECKED_CAST")
            (first as Ref.ObjectRef<Any?>).element = T0.g_2.h(second as y.T_2, R0.a0.a)
            Unit
        }
    }
}
