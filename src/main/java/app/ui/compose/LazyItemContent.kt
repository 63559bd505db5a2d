/*
 * Renders one item of a lazy list or grid by dispatching on an integer tag. The primary
 * constructor stores the tag, a callback, a source and an extra value as untyped fields, and
 * invoke casts them back to the types the chosen branch expects. Tags 0 to 3 pair data with
 * callbacks for image tiles, size options, paged prediction images or an actions panel. Any other
 * tag, including the 4 set by the secondary constructor, renders selectable prediction cards. A
 * value that does not match its tag fails only when invoke runs, not at construction.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.PromptSize

/**
 * Content of a single lazy list or grid item; [id] selects which list the item belongs to.
 */
class LazyItemContent(
    private val id: Int,
    private val callback: Function<*>,
    private val source: Any?,
    private val extra: Any?
) {

    /**
     * Fixes the tag to 4 so invoke takes the else branch: onToggle becomes callback, items becomes
     * source and selection becomes extra, matching the casts there.
     */
    constructor(
        items: LazyPagingItems<PagedItem>,
        selection: lb.c_2,
        onToggle: (PredictionItem) -> Unit
    ) : this(4, onToggle, items, selection)

    /**
     * Generic casts such as ArrayList<IpAdapterImage> check only the raw class at runtime, so
     * element and lambda parameter types are not verified; the annotation silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(index: Int) {
        when (id) {
            // Image grid: index must lie within items or the list lookup throws, and each tile is
            // a square box spanning the cell width.
            0 -> {
                val items = source as ArrayList<IpAdapterImage>
                val onImageClick = callback as (IpAdapterImage) -> Unit
                val deleteImage = extra as (IpAdapterImage) -> Unit

                val ipImage = items[index]
                Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                    ImageCard(
                        image = ipImage,
                        onImageClick = onImageClick,
                        onDeleteClick = deleteImage
                    ) { modifier ->
                        IpAdapterImageContent(ipImage)
                    }
                }
            }
            // Size picker: index selects from extra, the full size list, while source is the
            // current choice passed to every option; each option is followed by 8 dp of space.
            1 -> {
                val selectedSize = source as PromptSize
                val onSelected = callback as (PromptSize) -> Unit
                val allSizes = extra as List<PromptSize>
                val size = allSizes[index]
                SizeOption(selectedSize = selectedSize, onSelected = onSelected, size = size)
                Spacer(Modifier.height(8.dp))
            }
            // Paged images: reading items[index] also reports the access to the paging library,
            // and it returns null for a slot not yet loaded, which draws nothing.
            2 -> {
                val items = source as LazyPagingItems<PagedItem>
                val onImageClick = callback as (PagedItem) -> Unit
                val predictionText = extra as String
                val prediction = items[index]
                if (prediction != null) {
                    PredictionImageItem(prediction, onImageClick, predictionText)
                }
            }
            // Actions panel: index is ignored; only the number of entries in the selection map and
            // the two callbacks are passed on.
            3 -> {
                val selectedItems = source as Map<*, *>
                val downloadSelected = callback as () -> Unit
                val onDeleteAll = extra as () -> Unit
                ActionsPanel(selectedItems.size, downloadSelected, onDeleteAll)
            }
            else -> {
                // Same null rule as tag 2: an unloaded slot draws nothing.
                val items = source as LazyPagingItems<PagedItem>
                val selection = extra as lb.c_2
                val toggleSelect = callback as (PredictionItem) -> Unit
                val item = items[index]
                if (item != null) {
                    // Only predictions can be selected; other entries render nothing.
                    if (item is PredictionItem) {
                        PredictionSelectionCard(
                            item,
                            selection,
                            toggleSelect
                        )
                    }
                }
            }
        }
    }
}
