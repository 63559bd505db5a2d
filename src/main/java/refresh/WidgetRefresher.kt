package refresh

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.widget.LastUpdateWriter
import app.widget.PredictionWidget

/** Refreshes the placed prediction widgets. */
object WidgetRefresher {
    /**
     * Stamps the time under last_update in each placed widget's state, which makes a widget whose
     * content is still composed read the stored prediction again, then updates the widget.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refresh(context: Context) {
        val widget = PredictionWidget()
        // One timestamp is stamped into every widget of this refresh.
        val timestamp = System.currentTimeMillis()
        for (id in GlanceAppWidgetManager(context).getGlanceIds(PredictionWidget::class.java)) {
            updateAppWidgetState(context, id, LastUpdateWriter(timestamp, null) as suspend (MutablePreferences) -> Unit)
            // The update runs after the state write, so the new composition reads the new
            // last_update.
            widget.update(context, id)
        }
    }
}
