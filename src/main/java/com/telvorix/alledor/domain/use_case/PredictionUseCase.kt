/*
 * Keeps a user's prediction records in step across Firestore, the "handlePredictionAction"
 * callable cloud function, a remote data source and the local feed database. New predictions are
 * written as merged documents under users/{userId}/predictions/{id}, while deletion clears the
 * local cache and then asks the callable to delete. Several per-prediction actions first check for
 * a non-empty id, report an IllegalArgumentException through the analytics tracker and return
 * early, then move to Dispatchers.IO. Hide, publish, rate, report, revoke and save are handed to
 * helper classes that receive this instance. handlePredictionAction maps each PredictionAction
 * variant to one of these methods.
 */
package com.telvorix.alledor.domain.use_case

import app.viewmodel.AnalyticsTracker
import app.viewmodel.PredictionPublishEvent
import com.google.firebase.Firebase
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.functions
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Like
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionReport
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase
import com.telvorix.alledor.feature.feed.presentation.FeedQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * The Firebase clients default to the shared Firebase instances. functions and database are
 * internal rather than private, so they can be read from the same module, including from the
 * helper classes that receive this instance.
 */
class PredictionUseCase(
    private val firestore: FirebaseFirestore = Firebase.firestore,
    internal val functions: FirebaseFunctions = Firebase.functions,
    private val dataSource: FirebaseDatasource,
    private val eventLogger: AnalyticsTracker,
    internal val database: FeedDatabase,
) {
    private val dataSerializer = DataSerializer()
    private val predictionIdUseCase = PredictionIdUseCase()
    /**
     * Throws IllegalArgumentException from require when userId is empty. The returned Prediction
     * is built locally with status CREATED and is not read back from Firestore.
     */
    suspend fun createPrediction(
        userId: String,
        userProfile: UserProfile,
        token: MonaiToken,
        resolvesDns: Boolean,
        hasInstalledPackages: Boolean,
        prompt: Prompt
    ): Prediction {
        require(userId.isNotEmpty())
        var uniquePrompt = prompt
        var id = predictionIdUseCase.generateId(uniquePrompt)
        withContext(Dispatchers.IO) {
            // An id already in the cache gets a fresh seed so the new prediction has its own id
            val prediction = getCachedPrediction(userId, id)
            // If the generated id is already in the local cache, the prompt gets a new random seed
            // and the id is generated again from it. This happens once, and the second id is not
            // looked up in the cache.
            if (prediction.isSuccess) {
                uniquePrompt = prompt.copy(seed = Prompt.randomSeed())
                id = predictionIdUseCase.generateId(uniquePrompt)
            }
            val promptMap = dataSerializer.toMap(uniquePrompt)
            val firebasePrediction = firestore
                .collection("users")
                .document(userId)
                .collection("predictions")
                .document(id)
            // "artist" and "token" hold the whole UserProfile and MonaiToken objects.
            // "creationTime" is filled in by the server when the write is applied.
            val prediction1 = mapOf(
                "creationTime" to FieldValue.serverTimestamp(),
                "status" to PredictionState.CREATED,
                "prompt" to promptMap,
                "id" to id,
                "artist" to userProfile,
                "appVersion" to 100880,
                "token" to token,
                "resolvesDns" to resolvesDns,
                "hasInstalledPackages" to hasInstalledPackages,

                )
            // SetOptions.merge keeps any fields already on an existing document that this map does
            // not name.
            firebasePrediction
                .set(prediction1, SetOptions.merge())
        }
        // The returned prompt is uniquePrompt, so the caller gets the reseeded prompt whenever a
        // cache hit changed the id.
        return Prediction(prompt = uniquePrompt, id = id, status = PredictionState.CREATED)
    }

    /**
     * Returns the data source's Result unchanged, with no checks on the arguments here.
     */
    suspend fun getPrediction(userId: String, predictionId: String): Result<Prediction?> {
        return dataSource.getPrediction(userId, predictionId)
    }

    fun observePrediction(
        userId: String,
        predictionId: String
    ): Flow<Result<Prediction>> {
        // Both require checks throw before the flow is built, so an empty id fails at call time
        // and not on collection.
        require(userId.isNotEmpty())
        require(predictionId.isNotEmpty())
        return dataSource.observePrediction(userId, predictionId)
    }

    /**
     * Stores a copy of an existing prediction as already COMPLETE. The id comes from the prompt
     * together with the parent, and the copy carries the source's urls, NSFW detection and
     * semantics. It is written under userProfile.id, not under the current user passed to the
     * dispatcher.
     */
    private suspend fun addPrediction(prediction: Prediction, userProfile: UserProfile) {
        val userId = userProfile.id
        val promptMap = dataSerializer.toMap(prediction.prompt)
        val newId = predictionIdUseCase.generateId(prediction.prompt, prediction.parent)
        withContext(Dispatchers.IO) {
            val firebasePrediction = firestore.collection("users")
                .document(userId)
                .collection("predictions")
                .document(newId)
            val prediction1 = mapOf(
                "creationTime" to FieldValue.serverTimestamp(),
                "status" to PredictionState.COMPLETE,
                "prompt" to promptMap,
                "id" to newId,
                "artist" to userProfile,
                "publicUrl" to prediction.publicUrl,
                "parent" to prediction.parent,
                "editUrl" to prediction.editUrl,
                "nsfwDetection" to prediction.nsfwDetection,
                "semantics" to prediction.semantics,
            )
            firebasePrediction
                .set(prediction1, SetOptions.merge())
        }
    }

    suspend fun deletePrediction(userId: String, prediction: Prediction) {
        var predictionId = prediction.id
        if (predictionId.isEmpty()) {
            // Fall back to the 32-character hex id inside the public url
            val pattern = Pattern.compile("[a-f0-9]{32}")
            val predictionMatcher = pattern.matcher(prediction.publicUrl)
            if (predictionMatcher.find(0)) {
                predictionId = predictionMatcher.group()
            }
        }
        // If no id was found, the error is reported and nothing is deleted, either locally or
        // remotely.
        if (predictionId.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty $prediction"),
                "DeletePrediction"
            )
            return
        }


        withContext(Dispatchers.IO) {
            // The cached copies are removed before the callable is invoked.
            deletePredictionFromCache(predictionId, userId)
            val deleteAction = hashMapOf(
                "action" to "delete",
                "userId" to userId,
                "predictionId" to predictionId,
            )
            functions.getHttpsCallable("handlePredictionAction").call(deleteAction)
        }
    }

    /**
     * A listing may be cached under any of the three feed groups, so it is deleted from each one
     * in turn. Each delete is scoped by prediction id, user id and group.
     */
    suspend fun deletePredictionFromCache(predictionId: String, userId: String) {
        withContext(Dispatchers.IO) {
            database.dao.deletePrediction(
                predictionId,
                userId,
                FeedQuery.FeedGroup.Unpublished.group
            )
            database.dao.deletePrediction(
                predictionId,
                userId,
                FeedQuery.FeedGroup.Private.group
            )
            database.dao.deletePrediction(
                predictionId,
                userId,
                FeedQuery.FeedGroup.Published.group
            )
        }
    }

    /**
     * Only the id is checked here. userId is passed to HidePrediction as given.
     */
    suspend fun hidePrediction(userId: String, prediction: Prediction) {
        if (prediction.id.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty"),
                "HidePrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            HidePrediction(userId, prediction, this@PredictionUseCase).run()
        }
    }

    /**
     * Sets the document back to COMPLETE and replaces "error" with an empty string.
     */
    suspend fun keepNSFWPrediction(userId: String, predictionId: String) {
        if (predictionId.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty"),
                "KeepNSFWPrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            try {
                firestore
                    .collection("users")
                    .document(userId)
                    .collection("predictions")
                    .document(predictionId)
                    .update(
                        mapOf(
                            "status" to PredictionState.COMPLETE,
                            "error" to ""
                        )
                    )
            } catch (e: Exception) {
                // Only exceptions thrown while the update call is being made are caught here. They
                // are reported, and the block returns without rethrowing.
                eventLogger.reportError(e, "KeepNSFWPredictionUpdate")
                return@withContext
            }
        }
    }


    /**
     * Both require checks throw IllegalArgumentException. handlePredictionAction checks these same
     * ids first so that it can report them instead of throwing.
     */
    suspend fun likePrediction(userId: String, prediction: Prediction, like: Like) {
        require(userId.isNotEmpty())
        require(prediction.id.isNotEmpty())
        val firebaseLike = firestore
            .collection("users")
            .document(userId)
            .collection("likes")
            .document(prediction.id)
        // The like is stored at users/{userId}/likes/{predictionId}, one document per pair, so
        // liking again merges over the earlier value. Unlike the other writes, this one is not
        // moved to Dispatchers.IO.
        val likeData = mapOf(
            "creationTime" to FieldValue.serverTimestamp(),
            "like" to like.like,
        )
        firebaseLike
            .set(likeData, SetOptions.merge())
    }

    suspend fun publishPrediction(
        prediction: Prediction,
        userId: String
    ) {
        if (prediction.id.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty"),
                "PublishPrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            PublishPrediction(userId, prediction, this@PredictionUseCase).run()
        }
    }


    suspend fun ratePrediction(userId: String, prediction: Prediction, rating: Int) {
        if (prediction.id.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty"),
                "RatePrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            RatePrediction(userId, prediction, rating, this@PredictionUseCase).run()
        }
    }

    /**
     * Unlike the actions above, report and remove-report do not check for an empty id. userId is
     * the reporting user, and predictionUserId is the owner of the prediction.
     */
    suspend fun removeReportPrediction(
        userId: String,
        predictionId: String,
        predictionUserId: String
    ) {
        withContext(Dispatchers.IO) {
            RemoveReportPrediction(userId, predictionId, predictionUserId, this@PredictionUseCase).run()
        }
    }
    suspend fun reportPrediction(
        userId: String,
        predictionId: String,
        predictionUserId: String
    ) {
        withContext(Dispatchers.IO) {
            ReportPrediction(userId, predictionId, predictionUserId, this@PredictionUseCase).run()
        }
    }

    suspend fun revokePrediction(prediction: Prediction, userId: String) {
        if (prediction.id.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty"),
                "RevokePrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            RevokePrediction(userId, prediction, this@PredictionUseCase).run()
        }
    }

    /**
     * Runs updatePredictionListingCoroutine on Dispatchers.IO.
     */
    suspend fun updatePredictionListing(predictionListing: PredictionListing) {
        withContext(Dispatchers.IO) {
            updatePredictionListingCoroutine(predictionListing)
        }
    }
    suspend fun savePredictionToDatabase(
        prediction: Prediction,
        userProfile: UserProfile
    ) {
        withContext(Dispatchers.IO) {
            SavePredictionToDatabase(prediction, userProfile, this@PredictionUseCase).run()
        }
    }

    /**
     * currentUserId is the signed-in user. Some variants use it, while others use the userId
     * carried in the action itself.
     */
    suspend fun handlePredictionAction(currentUserId: String, predictionAction: PredictionAction) {
        when(predictionAction) {
            is PredictionAction.AddPrediction -> {
                addPrediction(predictionAction.copiedPrediction, predictionAction.userProfile)
            }
            is PredictionAction.Delete -> deletePrediction(predictionAction.userId,predictionAction.prediction)
            is PredictionAction.Hide -> {
                hidePrediction(predictionAction.userId, predictionAction.prediction)
            }
            is PredictionAction.Report -> {
                // The current user, not the action's user, is recorded as the reporter.
                reportPrediction(currentUserId, predictionAction.prediction.id, predictionAction.predictionUserId)
            }
            is PredictionAction.RemoveReport -> {
                removeReportPrediction(currentUserId, predictionAction.prediction.id, predictionAction.predictionUserId)
            }
            is PredictionAction.KeepNSFW -> keepNSFWPrediction(predictionAction.userId, predictionAction.prediction.id)
            is PredictionAction.Like -> {
                // These two guards turn an empty id into a reported error and an early return,
                // instead of letting the require checks in likePrediction throw.
                if (currentUserId.isEmpty()) {
                    eventLogger.reportError(
                        IllegalStateException("User id is empty during like prediction"),
                        "LikePrediction"
                    )
                    return
                }
                if (predictionAction.prediction.id.isEmpty()) {
                    eventLogger.reportError(
                        IllegalStateException("Prediction id is empty during like prediction"),
                        "LikePrediction"
                    )
                    return
                }
                likePrediction(currentUserId, predictionAction.prediction, Like(predictionAction.like))
            }

            is PredictionAction.Publish -> {
                // The publish event is logged before publishPrediction checks the id, so it is
                // recorded even when publishing then returns early.
                eventLogger.logEvent(PredictionPublishEvent)
                publishPrediction(predictionAction.prediction, predictionAction.userId)
            }
            is PredictionAction.Revoke -> revokePrediction(predictionAction.prediction, predictionAction.userId)
            is PredictionAction.SendReport -> {
                // After the report is sent, the reported listing is removed from the current
                // user's cache in all three feed groups.
                val prediction = predictionAction.predictionListing.prediction
                sendReport(predictionAction.predictionReport, prediction)
                deletePredictionFromCache(prediction.id, currentUserId)
            }
            is PredictionAction.Show -> {
                showPrediction(predictionAction.userId, predictionAction.prediction)
            }
            is PredictionAction.RatePrediction -> ratePrediction(currentUserId, predictionAction.prediction, predictionAction.rating)
            else -> {}
        }
    }

    private suspend fun sendReport(
        predictionReport: PredictionReport,
        prediction: Prediction
    ) {
        withContext(Dispatchers.IO) {
            dataSource.sendReport(predictionReport, prediction)
        }
    }

    suspend fun showPrediction(userId: String, prediction: Prediction) {
        if (prediction.id.isEmpty()) {
            eventLogger.reportError(
                IllegalArgumentException("Prediction id is empty $prediction"),
                "ShowPrediction"
            )
            return
        }
        withContext(Dispatchers.IO) {
            showPredictionCoroutine(userId, prediction)
        }
    }

    /**
     * The lookup uses predictionId alone. A missing row becomes a failed Result and does not
     * throw, which lets createPrediction treat isSuccess as "id already taken".
     */
    suspend fun getCachedPrediction(userId: String, predictionId: String): Result<PredictionListing> = withContext(Dispatchers.IO) {
        val prediction = database.dao.getPredictionById(predictionId)
        return@withContext if (prediction != null) {
            Result.success(prediction.prediction)
        } else {
            Result.failure(IllegalStateException("Prediction not found in cache"))
        }
    }

    /**
     * Replaces only the inner Prediction of the cached listing and keeps the listing's other
     * fields. If the id is not cached, nothing is written.
     */
    suspend fun updatePrediction(currentLatestPrediction: Prediction) = withContext(Dispatchers.IO) {
        val prediction = database.dao.getPredictionById(currentLatestPrediction.id)
        if (prediction != null) {
            val newPrediction = prediction.copy(
                prediction = prediction.prediction.copy(
                    prediction = currentLatestPrediction
                )
            )
            database.dao.insertPredictionListing(newPrediction)
        }
    }

}
