/*
 * Shows a button that opens a dropdown of AI edit actions. The open flag lives in remembered local
 * state: the button sets it to true and dismissing sets it to false. Picking an item goes straight
 * to the caller's onClick.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.AIEditAction

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun EditMenu(
    modifier: Modifier,
    enabled: Boolean,
    onClick: (AIEditAction) -> Unit,
    menuItems: List<AIEditAction>,
) {
    // Destructured into a value and a setter so the lambdas below can flip the flag, and remember
    // keeps it across recompositions.
    val (expanded, setExpanded) = remember { mutableStateOf(value = false) }
    val colors = d0.w_2.b(MaterialTheme.colorScheme.secondary)
    Box {
        MenuButton(
            modifier = modifier,
            onClick = { setExpanded(true) },
            colors = colors,
            content = ComposableLambdas.contentLambda2,
            enabled = enabled
        )
        ItemMenu(
            expanded = expanded,
            onDismiss = { setExpanded(false) },
            onClick = onClick,
            menuItems = menuItems,
        )
    }
}

@Composable
fun EditMenuPreview(modifier: Modifier) {
    EditMenu(
        modifier = modifier,
        enabled = true,
        onClick = {},
        menuItems = listOf(
            AIEditAction.Upscale,
            AIEditAction.RemoveBackground,
            AIEditAction.Canvas,
        )
    )
}
