package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Prediction

/**
 * Lays out the prediction's image in the prompt panel: inset from the sides, with rounded corners.
 */
fun Modifier.predictionImageLayout(): Modifier =
    this
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(16.dp))

/**
 * The prediction's image from its public URL, with [overlay] drawn on top of it.
 */
@Composable
fun ProfileContent(modifier: Modifier, prediction: Prediction, overlay: @Composable () -> Unit) {
    Box(modifier = modifier) {
        // FillWidth scales the image to the box width and lets its height follow the aspect ratio,
        // so the box grows to the image's height.
        AsyncImage(
            model = prediction.publicUrl,
            contentDescription = prediction.prompt.prompt,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The overlay is drawn after the image, so it sits on top. Because the image sets the box
        // size, the overlay's fillMaxSize spans the image bounds.
        overlay()
    }
}

/**
 * Drawn over the prediction's image: a progress indicator while the prediction still runs, and a
 * download button once it is done.
 */
@Composable
fun PredictionOverlay(handler: PredictionHandler, prediction: Prediction) {
    Box(modifier = Modifier.fillMaxSize()) {
        // While isRunning is true there is no download button; it only appears once the prediction
        // is done.
        if (prediction.isRunning) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            IconButton(
                onClick = { handler.onPredictionAction(PredictionAction.Download(prediction)) },
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Icon(painterResource(R.drawable.ic_download), contentDescription = "download")
            }
        }
    }
}
