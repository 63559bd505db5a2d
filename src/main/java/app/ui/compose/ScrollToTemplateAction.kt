/*
 * Animates a lazy list to the first entry whose template id matches the given template, using the
 * negated offset as the scroll offset. If no entry matches, the list does not move.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import com.telvorix.alledor.domain.model.StyleTemplate
import kotlinx.collections.immutable.ImmutableList

suspend fun scrollToTemplate(
    entries: ImmutableList<ExpandableState>,
    lazyListState: LazyListState,
    offset: Float,
    styleTemplate: StyleTemplate
) {
    val choiceIdx = entries.indexOfFirst { it.styleTemplate.id == styleTemplate.id }
    if (choiceIdx >= 0) {
        lazyListState.animateScrollToItem(choiceIdx, -offset.toInt())
    }
}
