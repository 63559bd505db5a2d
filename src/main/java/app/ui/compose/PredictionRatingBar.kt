/*
 * Renders a centred row of five star buttons for rating a prediction. How many are filled comes
 * from prediction.rating.rating, and taps are only reported through onRate, so nothing changes on
 * screen until the caller supplies a prediction with a new rating.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.model.Prediction

/**
 * Five stars; tapping the n-th star rates the prediction n (1 to 5). Stars up to the prediction's
 * current rating are filled.
 */
@Composable
fun PredictionRatingBar(prediction: Prediction, onRate: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices are 1-based, so the number passed to onRate is the rating itself.
        for (star in 1..5) {
            IconButton(onClick = { onRate(star) }) {
                // A star is filled when its index is at most the current rating. Rating 3 fills
                // stars 1 to 3 and outlines 4 and 5, while rating 0 or less outlines all five.
                Icon(
                    imageVector = if (star <= prediction.rating.rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                    contentDescription = "$star",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
