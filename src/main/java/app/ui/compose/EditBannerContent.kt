/*
 * Stacks an optional edit banner above optional empty-state text in a column.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun EditBannerContent(
    hideBanner: Boolean,
    showBanner: Boolean,
    showFooter: Boolean,
    showState: MutableState<Boolean>,
) {
    Column {
        // The banner needs showState true and hideBanner false. Reading showState.value makes this
        // recompose when the state changes.
        if (showState.value && !hideBanner) {
            EditBanner(
                showBanner = showBanner,
            )
        }
        if (showFooter) EmptyStateText()
    }
}
