package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Shows the expand button while hidden and the collapse button while shown
fun expandToggleContent(expanded: MutableState<Boolean>): @Composable (Modifier) -> Unit = { modifier ->
    if (!expanded.value) {
        // Remembered lambdas keep the same click handler across recompositions, so the buttons are
        // not recomposed just for a new lambda.
        ExpandButton(modifier, remember { { expanded.value = true } })
    } else {
        // Switching branches drops the other branch's remembered lambda, so each is recreated on
        // return.
        CollapseButton(modifier, remember { { expanded.value = false } })
    }
}

// The reveal button is only enabled while the content is hidden
fun revealButtonContent(expanded: MutableState<Boolean>): @Composable (Modifier) -> Unit = { modifier ->
    RevealButton(
        modifier = modifier,
        enabled = !expanded.value,
        onClick = remember { { expanded.value = true } }
    )
}
