/*
 * Renders one of two editor sections, chosen by which secondary constructor built it. Kind 0 is a
 * description section that slides vertically as the flag changes, and kind 1 is a menu layout.
 * Both kinds share the dialog state, flag, controller, dismiss callback and image state. The last
 * argument is a state holder for kind 0 and a callback for kind 1. It is stored as Any and cast
 * back in invoke.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import panels.StatePanel
import views.ControllerContent
import views.ControllerPanel

class SectionContent private constructor(
    private val kind: Int,
    private val dialogState: SectionScreenState,
    private val flag: MutableState<Boolean>,
    private val onEdit: EditorController,
    private val onDismiss: (Any?) -> Unit,
    private val imageState: MutableState<*>,
    private val content: Any,
) : @Composable () -> Unit {

    /**
     * Dialog state comes first here, which gives kind 1. The content must be a callback, since
     * invoke casts it back to a function.
     */
    constructor(
        dialogState: SectionScreenState,
        flag: MutableState<Boolean>,
        onEdit: EditorController,
        onDismiss: (Any?) -> Unit,
        imageState: MutableState<*>,
        content: (Any?) -> Unit,
    ) : this(1, dialogState, flag, onEdit, onDismiss, imageState, content)

    /**
     * The flag comes first here, which gives kind 0. The content must be a MutableState, matching
     * the cast in invoke.
     */
    constructor(
        flag: MutableState<Boolean>,
        dialogState: SectionScreenState,
        onEdit: EditorController,
        onDismiss: (Any?) -> Unit,
        imageState: MutableState<*>,
        content: MutableState<*>,
    ) : this(0, dialogState, flag, onEdit, onDismiss, imageState, content)

    @Composable
    override fun invoke() {
        if (kind == 0) {
            // Animates translationY in pixels: while the flag is true the target is -1f, so the
            // section moves up by one pixel, and it returns to 0f when the flag is false.
            val offset by animateFloatAsState(
                targetValue = if (flag.value) -1f else 0f,
                animationSpec = SectionAnimations.description,
                label = "description_section_animation",
            )
            Box(modifier = Modifier.graphicsLayer(translationY = offset)) {
                DescriptionSection(
                    null,
                    dialogState.description,
                    ControllerContent(onEdit, onDismiss, 6),
                    SectionBody(onDismiss, onEdit, imageState, dialogState, content as MutableState<*>),
                )
            }
        } else {
            // Reads the flag's current value during composition, so the menu recomposes when it
            // changes.
            @Suppress("UNCHECKED_CAST")
            MenuLayout(
                dialogState.menu,
                flag.value,
                ControllerContent(onEdit, onDismiss, 5),
                ControllerPanel(onEdit, 13),
                StatePanel(onEdit, imageState, flag, 2),
                StatePanel(onEdit, imageState, content as (Any?) -> Unit, 3),
            )
        }
    }
}
