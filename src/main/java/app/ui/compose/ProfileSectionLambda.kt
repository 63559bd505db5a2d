package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Returns a composable lambda that, when run, draws a padded card whose content depends on whether
 * the handler is `PredictionHandlerEmpty`. The same seed and callbacks reach either variant.
 */
internal fun profileSectionLambda(
    state: PredictionHandler,
    seed: Long,
    onDismiss: () -> Unit,
    onSelect: (Any?) -> Unit,
): @Composable () -> Unit = {
    SectionCard(modifier = Modifier.padding(16.dp)) {
        // Equality with `PredictionHandlerEmpty` picks the empty variant, and any other handler
        // gets the full content.
        if (state == PredictionHandlerEmpty) {
            ProfileSectionEmpty(seed, onDismiss, onSelect)
        } else {
            ProfileSectionContent(seed, onDismiss, onSelect)
        }
    }
}
