package core

import android.content.Context
import app.core.AppCoroutineDefaults
import app.core.FirebaseInitializer
import app.links.LinkGenerator
import app.viewmodel.NoOpAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import kotlinx.coroutines.withContext

/**
 * What PredictionStatusWorker needs of the app while no activity runs: Firebase, started as the
 * activity starts it, for the prediction's state, and the feed cache that keeps its final state.
 */
class AppDelegate(private val context: Context) {
    private suspend fun datasource(): FirebaseDatasource {
        // Firebase and the datasource are built anew on each call, so no instance is kept between
        // worker runs.
        val firestore = FirebaseInitializer(LinkGenerator(context)).initialize()
        return FirebaseDatasource(firestore, FirebaseFunctions.getInstance(), FirebaseStorage.getInstance(), NoOpAnalytics)
    }

    /** The prediction as Firestore holds it now (the feed cache may hold an older state). */
    suspend fun getPrediction(predictionId: String, userId: String): Result<Prediction> =
        datasource().getPrediction(userId = userId, predictionId = predictionId)

    /** The cached listings of the prediction take its final state. */
    suspend fun updatePrediction(prediction: Prediction) = withContext(AppCoroutineDefaults.dispatcher) {
        // The feed cache is read and written on the app's dispatcher, not on the caller's thread.
        val dao = FeedDatabaseImpl(context).dao
        // Nothing is written when the feed cache holds no listing of this prediction.
        val listing = dao.getPredictionById(prediction.id) ?: return@withContext
        // The listing keeps its key, feed and group, and only the prediction inside it takes the
        // new state.
        dao.insertPredictionListing(listing.copy(prediction = listing.prediction.copy(prediction = prediction)))
    }
}
