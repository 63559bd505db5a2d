/*
 * Renders the pair of previous/next buttons that step through a range of indices held in the view
 * model's state. Both buttons share one button style. Each button's enabled flag is derived from
 * the collected first and last index, and the click passes the current first index back to the
 * view model.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Wraps a Material3 Button with a 4dp rounded shape, a white container at 80% opacity and a 1dp
 * gray border. Its content padding is zero, so the content alone sets the button's inner spacing.
 */
@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Button(
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White.copy(alpha = 0.8f)),
        border = BorderStroke(1.dp, Color.Gray),
        contentPadding = PaddingValues(),
        onClick = onClick,
    ) {
        content()
    }
}

@Composable
fun navigationButtons(viewModel: PredictionHandler) {
    val firstIndex = viewModel.stateHolder.collectStateWithLifecycle { it.firstIndex }
    val lastIndex = viewModel.stateHolder.collectStateWithLifecycle { it.lastIndex }
    val layout = viewModel.stateHolder.collectStateWithLifecycle { it.layout }
    // The size constraint is applied only when the tool layout is Bottom; any other layout leaves
    // the column unmodified.
    val toolLayout = layout.toolLayout == PredictionRenderer.ToolLayout.Bottom
    val modifier = if (toolLayout) {
        Modifier.applyTrailingSizeConstraint(alignment = InsetSide.Bottom)
    } else {
        Modifier
    }
    Column(modifier) {
        // Previous is enabled only above index 1. For firstIndex 1 and lastIndex 3, previous is
        // disabled and next is enabled; at firstIndex 3, next becomes disabled.
        val previousEnabled = firstIndex > 1
        actionButton(
            enabled = previousEnabled,
            onClick = { viewModel.onPrevious(firstIndex) },
        ) { Text("<") }
        Spacer(modifier = Modifier.height(4.dp))
        val nextEnabled = firstIndex < lastIndex
        actionButton(
            enabled = nextEnabled,
            onClick = { viewModel.onNext(firstIndex) },
        ) { Text(">") }
    }
}
