/*
 * Draws a centred row of circular dots, one per page, with the current page's dot larger and in
 * the primary colour. The second overload only passes a plain Modifier to the first.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One dot per page ([endValue] pages); the dot of page [startValue] (0-based) is larger and drawn
 * in the primary colour.
 */
@Composable
fun PageIndicator(modifier: Modifier, startValue: Int, endValue: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An endValue of zero or less draws no dots. For example, endValue 4 draws pages 0 to 3.
        for (page in 0 until endValue) {
            // A startValue outside 0 until endValue matches no page, so no dot is highlighted. For
            // example, startValue 2 with endValue 4 makes the third dot 10 dp in primary, and the
            // others 8 dp at 30% alpha.
            val selected = page == startValue
            Box(
                modifier = Modifier
                    .size(if (selected) 10.dp else 8.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
                        CircleShape
                    )
            )
        }
    }
}

/**
 * currentPage maps to startValue and pageCount to endValue.
 */
@Composable
fun PageIndicator(currentPage: Int, pageCount: Int) {
    PageIndicator(Modifier, currentPage, pageCount)
}
