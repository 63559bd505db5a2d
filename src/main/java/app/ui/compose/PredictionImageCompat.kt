package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.telvorix.alledor.domain.model.Prediction

/**
 * The prediction's finished image, loaded from its public URL and fitted into [modifier]'s bounds.
 */
@Composable
fun PredictionImageCompat(modifier: Modifier, prediction: Prediction) {
    // Fit keeps the whole image visible without cropping; the prompt text doubles as the
    // accessibility description.
    CoilImage(
        modifier = modifier,
        contentDescription = prediction.prompt.prompt,
        contentScale = ContentScale.Fit,
        model = prediction.publicUrl
    )
}
