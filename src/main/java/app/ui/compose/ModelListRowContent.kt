/*
 * Builds the rows of a lazy list from a list of ModelHolder values, and is used as a LazyListScope
 * function object that holds the list, a click callback and a layout kind. Kind 0 gives full-width
 * KeywordSuggestionItem rows and then a trailing() item. Any other kind gives SuggestionChipItem
 * entries with no trailing item. An empty list gets one placeholder item instead of rows: empty()
 * for kind 0 and emptySecondary() otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.model.ModelHolder

private class ModelListRowContent(
    private val models: List<ModelHolder>,
    private val onModelClick: (ModelHolder) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Only 0 picks the full-width layout, and every other value of kind falls through to
            // the chip layout.
            when (kind) {
                0 -> {
                    if (models.isEmpty()) {
                        item { empty() }
                    } else {
                        items(
                            items = models
                        ) { item ->
                            val index = models.indexOf(item)
                            KeywordSuggestionItem(
                                modifier = Modifier.fillParentMaxWidth(),
                                model = models[index],
                                onModelClick = onModelClick,
                            )
                        }
                    }
                    // Added after both branches, so the trailing item shows for an empty list as
                    // well as a filled one.
                    item { trailing() }
                }
                else -> {
                    if (models.isEmpty()) {
                        item { emptySecondary() }
                    } else {
                        items(
                            items = models
                        ) { item ->
                            SuggestionChipItem(
                                model = item,
                                onModelClick = onModelClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
