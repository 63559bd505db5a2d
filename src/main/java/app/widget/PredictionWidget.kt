package app.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Prediction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores a finished prediction for the widget (WidgetUpdater.updatePrediction); WidgetUpdater.updateWidgets shows it. */
suspend fun Context.updateWidget(prediction: Prediction) {
    // Passes the continuation to updatePrediction. Whatever it returns, a result or
    // COROUTINE_SUSPENDED, is what this block returns.
    suspendCoroutineUninterceptedOrReturn<Unit> { WidgetUpdater.updatePrediction(this, prediction, it) }
}

/** The home-screen widget: the image of the latest finished prediction, as updateWidget stored it. */
class PredictionWidget : GlanceAppWidget() {
    /**
     * provideContent never returns normally, so update's type is Nothing.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) = update(context)

    /** Shows the stored prediction and its image; each refresh (a new last_update) reads them again. */
    @Suppress("UNCHECKED_CAST")
    suspend fun update(context: Context): Nothing = provideContent {
        // Reading last_update here ties the composition to the widget state. A new value restarts
        // the producer below.
        val refreshed = currentState(longPreferencesKey("last_update"))
        // This is null until the first read finishes. State and image are set together, so both
        // change in one recomposition.
        val shown by produceState<Pair<PredictionWidgetState, Bitmap?>?>(null, refreshed) {
            // The preferences read may touch disk, so it runs on the IO dispatcher.
            val state = withContext(Dispatchers.IO, PredictionWidgetReader(context, null) as suspend CoroutineScope.() -> PredictionWidgetState)
            value = state to loadImage(context, state.imageUrl)
        }
        PredictionContent(shown?.first, shown?.second)
    }

    private suspend fun loadImage(context: Context, url: String): Bitmap? {
        // An empty URL gives no image, so the status text is shown instead.
        if (url.isEmpty()) return null
        // Asks Coil for a software bitmap, because the bitmap is handed to the widget host.
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        // A failed load gives null rather than throwing, and the status text stays.
        return (SingletonImageLoader.get(context).execute(request) as? SuccessResult)?.image?.toBitmap()
    }
}

/**
 * What PredictionContentLambda draws (its Glance calls take dp and content-scale values, which Java
 * cannot name): a rounded frame holding the image, with the refresh mark inset at its corner; before
 * there is an image, the prediction's status, or the app's name while nothing is stored.
 */
@Composable
private fun PredictionContent(state: PredictionWidgetState?, image: Bitmap?) {
    val colors = GlanceTheme.colors
    // The frame and the image use the same 12dp radius, so the picture's corners match the
    // background.
    Box(GlanceModifier.fillMaxSize().cornerRadius(12.dp).background(colors.widgetBackground), Alignment.Center) {
        if (image != null) {
            Image(ImageProvider(image), "Generated AI artwork", GlanceModifier.fillMaxSize().cornerRadius(12.dp))
            // The 8dp padding insets the 24dp refresh mark from the top-right corner.
            Box(GlanceModifier.fillMaxSize().padding(8.dp), Alignment.TopEnd) {
                Box(GlanceModifier.size(24.dp).background(colors.secondaryContainer), Alignment.Center) {
                    Text("\u21bb", style = TextStyle(colors.onSecondaryContainer, 12.sp, FontWeight.Medium))
                }
            }
        } else {
            // An empty status is treated like a missing one. Both fall back to a symbol line above
            // the app's name.
            val text = state?.status?.ifEmpty { null } ?: ("\ud83c\udfa8\n" + LocalContext.current.getString(R.string.app_name))
            Text(text, style = TextStyle(colors.onSurfaceVariant, 16.sp, FontWeight.Medium, textAlign = TextAlign.Center))
        }
    }
}
