/*
 * Renders a feed selector in one of two ways, chosen by page. The two-argument constructor sets
 * page 0, which lays out chips for the Published, Public and Private feeds in a full-width row.
 * The three-argument constructor sets page 1, which hands the same selection and callback to
 * FeedSelector.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.model.SelectedFeed
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor

class FeedSelectorContent private constructor(
    private val page: Int,
    private val selection: SelectedFeed,
    private val onSelect: (SelectedFeed) -> Unit,
) {

    constructor(
        selection: SelectedFeed,
        onSelect: (SelectedFeed) -> Unit,
    ) : this(0, selection, onSelect)

    // Recomposition entry point that re-runs FeedSelector with the same arguments.
    constructor(
        selection: SelectedFeed,
        onSelect: (SelectedFeed) -> Unit,
        changed: Int,
    ) : this(1, selection, onSelect)

    /**
     * p1 and p2 are never read, and the branch depends only on page.
     */
    @Composable
    fun invoke(p1: Composer, p2: Int) {
        when (page) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each chip is shown as selected only when selection equals its feed. Clicking
                    // it sends that feed to onSelect even when it is already selected. Its colors
                    // come from the ambient content color at half alpha.
                    SelectorChip(
                        selected = selection == SelectedFeed.Published,
                        onClick = { onSelect(SelectedFeed.Published) },
                        colors = selectorChipColors(LocalContentColor.current.copy(alpha = 0.5f)),
                        label = FeedLabels.publishedLabel,
                    )
                    SelectorChip(
                        selected = selection == SelectedFeed.Public,
                        onClick = { onSelect(SelectedFeed.Public) },
                        colors = selectorChipColors(LocalContentColor.current.copy(alpha = 0.5f)),
                        label = FeedLabels.publicLabel,
                    )
                    SelectorChip(
                        selected = selection == SelectedFeed.Private,
                        onClick = { onSelect(SelectedFeed.Private) },
                        colors = selectorChipColors(LocalContentColor.current.copy(alpha = 0.5f)),
                        label = FeedLabels.privateLabel,
                    )
                }
            }

            else -> {
                // The changed value given to the three-argument constructor is dropped, so
                // FeedSelector receives only the selection and the callback.
                FeedSelector(selectedFeed = selection, onFeedSelected = onSelect)
            }
        }
    }
}
