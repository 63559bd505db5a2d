/*
 * Draws a prediction inside a lazy list item as an optional zoomable image followed by fixed
 * spacing. A separate composable turns a failed image load into an error panel showing the
 * prediction's URL, its status and the exception message.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImagePainter
import com.telvorix.alledor.domain.model.Prediction
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
private fun LazyItemScope.PredictionRenderer(prediction: Prediction) {
    // With an empty public URL, neither the image nor its 8.dp top spacer is drawn, leaving only
    // the trailing 16.dp spacer.
    if (prediction.publicUrl.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        // Height is capped at 400.dp and width at 90% of the available space. The Int argument to
        // RoundedCornerShape is a percentage, so the corners are rounded at 5 percent of the size.
        PredictionImage(
            Modifier.heightIn(max = 400.dp)
                .fillMaxWidth(0.9f)
                .zIndex(1f)
                .zoomable(rememberZoomState())
                .padding(8.dp)
                .clip(RoundedCornerShape(5)),
            prediction.publicUrl,
            prediction.prompt.aspectRatio,
            PredictionImageDefaults.content,
            null,
            true
        )
    }
    Spacer(Modifier.height(16.dp))
}

@Composable
private fun PredictionImageError(prediction: Prediction, error: AsyncImagePainter.State.Error) {
    // The throwable's message is nullable and is passed on unchanged.
    PredictionErrorContent(
        Modifier.fillMaxSize(),
        prediction.publicUrl,
        prediction.status,
        error.result.throwable.message
    )
}
