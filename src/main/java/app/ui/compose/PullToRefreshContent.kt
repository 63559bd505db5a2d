package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults

/**
 * Content of a PullToRefreshBox: the refresh indicator aligned to the top center.
 */
internal fun PullToRefreshContent(
    state: PullToRefreshState,
    isRefreshing: State<Boolean>
): @Composable BoxScope.() -> Unit = {
    PullToRefreshDefaults.Indicator(
        modifier = Modifier.align(Alignment.TopCenter),
        isRefreshing = isRefreshing.value,
        state = state
    )
}
