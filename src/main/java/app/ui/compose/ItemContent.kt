/*
 * Picks one of two jobs by an integer kind. Kind 6 acts as a layout measure block that takes a
 * scope, a measurable and constraints. Every other kind builds a composable lambda and calls it,
 * with the second and third arguments used as the composer and the change flags. Kinds 0 through 5
 * emit a spacer or a text, and any other kind shows a centred progress indicator.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class ItemContent(
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // The casts below throw ClassCastException if a caller passes arguments of other types for
        // this kind.
        if (kind == 6) {
            val scope = first as MeasureScope
            val measurable = second as Measurable
            val constraints = third as Constraints
            // The height bound is capped by the available width.
            val placeable = measurable.measure(
                Constraints(
                    minWidth = constraints.minWidth,
                    maxWidth = constraints.maxWidth,
                    minHeight = constraints.minHeight,
                    maxHeight = constraints.maxWidth,
                )
            )
            // The layout takes the child's size and places the child at the origin. For example,
            // with maxWidth 300 and no height bound, the child is measured at most 300 tall.
            return scope.layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
        // Kinds 1 and 2 produce the same text resource.
        val content: @Composable Any?.() -> Unit = when (kind) {
            0 -> {
                { Spacer(Modifier.height(32.dp)) }
            }
            1 -> {
                { Text(stringResource(2131886196)) }
            }
            2 -> {
                { Text(stringResource(2131886196)) }
            }
            3 -> {
                { Text(stringResource(2131886608)) }
            }
            4 -> {
                {
                    Text(
                        stringResource(2131886183),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            5 -> {
                { Text("Delete") }
            }
            else -> {
                {
                    // The fallback for any kind not listed above, so an unknown kind shows a
                    // spinner instead of failing.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(Modifier.size(32.dp))
                    }
                }
            }
        }
        // The remaining kinds are composable scope lambdas, called with the composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(first, second as Composer, third as Int)
        // Composable kinds return Unit, and only kind 6 returns a measure result.
        return Unit
    }
}
