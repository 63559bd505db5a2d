package app.widget

/** What the widget shows of the latest finished prediction, as PredictionWidgetReader reads it back from prediction_widget. */
data class PredictionWidgetState(
    val status: String,
    val imageUrl: String,
    val estimate: Long,
    val creationTime: Long,
)
