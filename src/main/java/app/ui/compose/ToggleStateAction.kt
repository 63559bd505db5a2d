/*
 * Flips the expanded flag, clears the selected drawer entry when the flag turns true, and always
 * switches erasing off in the image state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.model.ImageEditorState

class ToggleStateAction(
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<DrawerMenu?>,
    private val imageState: MutableState<ImageEditorState>,
    private val kind: Int,
) : () -> Unit {

    // Every kind performs the same toggle.
    override fun invoke() {
        expanded.value = !expanded.value
        // Tests the value just flipped, so the selection is cleared only on the change to true.
        if (expanded.value) {
            selected.value = null
        }
        imageState.value = imageState.value.copy(isErasing = false)
    }
}
