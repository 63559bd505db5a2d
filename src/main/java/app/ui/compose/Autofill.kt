package app.ui.compose

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Offers the platform autofill service the field as an [autofillType] field; a value the service
 * fills in goes to [onFill]. Autofill is requested while the field has focus.
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(autofillType: AutofillType, onFill: (String) -> Unit): Modifier = composed {
    // Keyed only on autofillType; the node keeps the onFill it was created with.
    val node = remember(autofillType) { AutofillNode(autofillTypes = listOf(autofillType), onFill = onFill) }
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // Adds the node while composed and removes it by id on disposal, so the tree holds no node for
    // a field that has left composition.
    DisposableEffect(node) {
        autofillTree += node
        onDispose { autofillTree.children.remove(node.id) }
    }
    this
        .onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) requestAutofillForNode(node) else cancelAutofillForNode(node)
            }
        }
}
