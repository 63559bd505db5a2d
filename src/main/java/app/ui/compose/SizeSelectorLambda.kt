/*
 * One function object has three behaviours chosen by kind. Kind 0 fills a lazy list with a
 * selector button for each common ratio. Kind 1 parses text into a height, any other kind parses
 * it into a width, and both report the new size.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.telvorix.alledor.domain.model.PromptSize

class SizeSelectorLambda(
    private val onSizeChange: (PromptSize) -> Unit,
    private val size: PromptSize,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The two-argument constructor always makes the list-filling kind 0.
     */
    constructor(size: PromptSize, onSizeChange: (PromptSize) -> Unit) : this(onSizeChange, size, 0)

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val scope = input as LazyListScope
                val ratios = PromptSize.commonRatios()
                val count = ratios.size
                scope.items(count) { index ->
                    val ratio = ratios[index]
                    SelectorButton(
                        ratio, size, onSizeChange, Modifier, false
                    )
                }
            }

            1 -> {
                // Text that is not a number makes toFloat throw NumberFormatException, so empty or
                // partial input is not tolerated here.
                val newHeight = (input as String).toFloat()
                val updatedSize = PromptSize.updateHeight(newHeight, size.height)
                onSizeChange.invoke(updatedSize)
            }

            else -> {
                val newWidth = (input as String).toFloat()
                val updatedSize = PromptSize.updateWidth(size.width, newWidth)
                onSizeChange.invoke(updatedSize)
            }
        }
    }
}
