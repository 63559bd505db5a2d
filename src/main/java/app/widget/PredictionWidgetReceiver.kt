package app.widget

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.WidgetRefresher

/** The home-screen widget's receiver (declared in the manifest with xml/prediction_widget_info). */
class PredictionWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = PredictionWidget()

    /** The refresh that the app asks for (WidgetUpdater.updateWidgets) runs WidgetRefresher; the rest is Glance's. */
    override fun onReceive(context: Context, intent: Intent) {
        // Every other broadcast, including the system's widget updates, goes to Glance unchanged.
        if (intent.action != ACTION_REFRESH) return super.onReceive(context, intent)
        // goAsync keeps the broadcast alive after onReceive returns. The finally releases it even
        // when the refresh throws.
        val result = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                WidgetRefresher.refresh(context)
            } finally {
                result.finish()
            }
        }
    }

    companion object {
        const val ACTION_REFRESH = "app.widget.REFRESH"
    }
}
