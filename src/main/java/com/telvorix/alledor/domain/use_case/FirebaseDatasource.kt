/*
 * Wraps Firebase Firestore, Cloud Functions and Storage in one datasource for the app's profiles,
 * feeds, uploads, chat messages and remote configuration. Most suspend reads bridge a Task
 * listener into a coroutine with suspendCancellableCoroutine, carry the outcome as a Result,
 * retype any failure through resultToException, and decode on Dispatchers.Default. Callable
 * payloads are decoded in two steps: anyAdapter writes the untyped maps and lists back to JSON,
 * and a typed Moshi adapter parses that JSON into a DTO. Many writes are fire-and-forget: they
 * start a Firestore or callable Task and return without awaiting it. The shared state is the
 * lazily built Moshi instance and the latestPrediction listener registration.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.HttpsCallableResult

import com.telvorix.alledor.domain.model.ChatMessageIncoming
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.FirebaseChatMessageDto
import com.telvorix.alledor.domain.model.FirebaseWordList
import com.telvorix.alledor.domain.model.StyleGroup
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import app.viewmodel.AnalyticsTracker

import java.util.Comparator

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp as FirebaseTimestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.storageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.EphemeralValue
import com.telvorix.alledor.domain.model.FAQ
import com.telvorix.alledor.domain.model.FcmToken
import com.telvorix.alledor.domain.model.FirebaseAppRemoteData
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto
import com.telvorix.alledor.domain.model.FirebaseLoginToken
import com.telvorix.alledor.domain.model.FirebasePredictionListing
import com.telvorix.alledor.domain.model.FirebasePredictionListingBadNudeDetection
import com.telvorix.alledor.domain.model.KeywordGroup
import com.telvorix.alledor.domain.model.LoginToken
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import com.telvorix.alledor.domain.model.OnboardingAnswers
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionReport
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.StreamFeed
import com.telvorix.alledor.domain.model.StreamFirebasePredictionListingDto
import com.telvorix.alledor.domain.model.UpdateEmailResultDto
import com.telvorix.alledor.feature.feed.data.remote.dto.PredictionListingDto
import com.telvorix.alledor.feature.feed.presentation.FeedQuery
import com.telvorix.alledor.feature.followers.data.remote.dto.FollowerDto
import com.telvorix.alledor.feature.followers.data.remote.dto.FollowersDto
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * As a data class, its equality, hashCode and copy are based on the four constructor values. The
 * Firestore, Functions and Storage clients are used directly by every read and write below, and
 * eventLogger receives the errors that many paths report before returning a failure.
 */
data class FirebaseDatasource(
    internal val firestore: FirebaseFirestore,
    private val functions: FirebaseFunctions,
    private val storage: FirebaseStorage,
    val eventLogger: AnalyticsTracker
) {

    /**
     * Used only by createChatMessage, which turns the Prompt into a map and stores it in the chat
     * message document.
     */
    private val dataSerializer = DataSerializer()

    /**
     * Built once on first use with Kotlin reflection support. It is shared by updateEmail,
     * getToken, sendReport and followStatsResult, while several other methods build an equivalent
     * Moshi of their own on every call.
     */
    private val moshiAdapter: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Serializes the untyped callable payload (nested maps, lists and primitives) back into a JSON
     * string, so that a typed adapter can then parse it into a model class.
     */
    private val anyAdapter: JsonAdapter<Any> by lazy { moshiAdapter.adapter(Any::class.java) }

    /**
     * Each call stores the image under a fresh random UUID, so earlier init images are never
     * overwritten. On a successful upload, the download URL is also recorded in the upload history
     * with the given tags.
     */
    suspend fun saveInitBitmap(
        userId: String,
        bitmap: Bitmap,
        tags: List<String>
    ): Result<Uri> {
        // A blank userId would produce the path "/users//initImages/...", so it fails fast with
        // IllegalArgumentException before any encoding or upload work starts.
        require(userId.isNotEmpty())
        // The bitmap-to-bytes encoding is CPU work, so it runs on the Default dispatcher rather
        // than on the caller's thread.
        val data = withContext(Dispatchers.Default) {
            bitmap.toByteArray()
        }
        val name = UUID.randomUUID().toString()

        val ref = storage.getReference("/users/$userId/initImages/$name")
        // onSuccess runs only when the upload and the URL lookup both succeeded, and it returns
        // the same Result unchanged. The history write it starts is not awaited.
        return uploadImage(ref, data).onSuccess {
            saveImageHistory(userId, it.toString(), tags)
        }
    }


    /**
     * Saves the avatar bitmap to storage and returns the download url
     */
    suspend fun saveAvatarBitmap(userId: String, bitmap: Bitmap, tags: List<String>): Result<Uri> {
        // The same non-empty check guards the fixed avatar path.
        require(userId.isNotEmpty())
        val data = withContext(Dispatchers.Default) {
            bitmap.toByteArray()
        }
        // The avatar path is fixed per user, so each save replaces the previous avatar object,
        // whereas each history entry is a new document.
        val ref = storage.getReference("/users/$userId/avatar")
        // A history entry is added on every save, so the uploads collection can hold several
        // entries for successive avatars.
        return uploadImage(ref, data).onSuccess {
            saveImageHistory(userId, it.toString(), tags)
        }
    }


    /**
     * Uploads an avatar to firebase storage and passes the download url to [onComplete]
     */
    fun uploadAvatar(
        userId: String,
        uri: Uri,
        onComplete: (String) -> Unit
    ) {
        // Callback version of the avatar save. It uploads the file at the local URI and then
        // fetches its download URL. onComplete is called only when both steps succeed. The failure
        // paths only log, so a caller waiting on onComplete gets no signal when the upload or the
        // URL lookup fails.
        require(userId.isNotEmpty())
        val storageRef = storage.getReference("/users/$userId/avatar")
        // putFile returns an UploadTask. Both listeners below are attached to that same task, one
        // for success and one for failure.
        val uploadTask = storageRef.putFile(uri, createMetaData())

        // Listen for successful upload to get the download URL
        uploadTask.addOnSuccessListener { taskSnapshot ->
            // Get the download URL after uploading the file
            storageRef.downloadUrl.addOnSuccessListener { downloadUri ->
                onComplete(downloadUri.toString()) // Return the download URL
                // Runs after onComplete and always uses the single tag "avatar", unlike
                // saveAvatarBitmap, which takes its tags from the caller.
                saveImageHistory(userId, downloadUri.toString(), listOf("avatar"))
            }.addOnFailureListener { e ->
                Log.e("EventLogger", "Failed to get download URL: ${e.message}")
            }
        }

        // Handle errors during the upload
        uploadTask.addOnFailureListener { exception ->
            if (exception is StorageException) {
                // StorageException exposes a storage-specific error code. It is logged together
                // with the underlying cause to tell apart network, permission and quota failures.
                val code = exception.errorCode
                val cause = exception.cause
                Log.e("UploadError", "Firebase HTTP Error Code: $code", exception)
                Log.e("UploadError", "Cause: ${cause?.message}")
            } else {
                Log.e("UploadError", "Non-StorageException: ${exception.message}", exception)
            }
        }
    }

    /**
     * Every upload in this class uses this metadata. A max-age of 72000 seconds lets clients and
     * caches reuse the image for 72000 / 3600 = 20 hours.
     */
    private fun createMetaData(): StorageMetadata {
        return storageMetadata {
            cacheControl = "public, max-age=72000"
        }
    }

    /**
     * Like uploadInitImage's bitmap counterpart, each call stores the image under a new UUID under
     * initImages. Only the success path is listened to, so on failure neither onComplete nor the
     * history write runs.
     */
    fun uploadInitImage(
        userId: String,
        localUri: Uri,
        tags: List<String>,
        onComplete: (Uri) -> Unit
    ) {
        require(userId.isNotEmpty())
        val name = UUID.randomUUID().toString()
        val storageRef = storage.getReference("/users/$userId/initImages/$name")
        val uploadTask = storageRef.putFile(localUri, createMetaData())

        // Listen for successful upload to get the download URL
        uploadTask.addOnSuccessListener { taskSnapshot ->
            storageRef.downloadUrl.addOnSuccessListener { downloadUri ->
                onComplete(downloadUri) // Return the download URI
                // The history entry uses the caller's tags. It is written after onComplete has
                // received the URI.
                saveImageHistory(userId, downloadUri.toString(), tags)
            }
        }
    }


    /**
     * Sends a "set" action to the ephemeralStorage callable, with the user id, the token converted
     * by toMap, the key and the value. The returned Task is not observed, so the method returns at
     * once and call failures are not reported.
     */
    fun saveEphemeralData(userId: String, monaiToken: MonaiToken, key: String, value: String) {
        val data = hashMapOf(
            "userId" to userId,
            "token" to monaiToken.toMap(),
            "key" to key,
            "value" to value,
            "action" to "set"
        )
        functions.getHttpsCallable("ephemeralStorage").call(data)
    }

    /**
     * Reads a value back through the same ephemeralStorage callable with the "get" action. Unlike
     * saveEphemeralData, the payload carries only the key, with no userId or token.
     */
    suspend fun getEphemeralData(
        key: String
    ): Result<String> {
        // Suspends until the callable finishes. On failure the error is reported to eventLogger,
        // and the failure Result becomes this block's value.
        val httpsCallableResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "key" to key,
                "action" to "get"
            )
            functions.getHttpsCallable("ephemeralStorage").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "getEphemeralData")
                    continuation.resume(Result.failure(e))
                }
        }
        // The failure is retyped from Result<HttpsCallableResult> to Result<String> before
        // returning.
        if (httpsCallableResult.isFailure) {
            return resultToException(httpsCallableResult)
        }
        val result = httpsCallableResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                // Decoding runs on Default: the payload is written as JSON by anyAdapter and then
                // parsed into EphemeralValue. A JSON null makes the !! throw, and that is caught
                // below as a failure.
                val json = anyAdapter.toJson(result.data)
                val model = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(EphemeralValue::class.java).fromJson(json)!!
                // A null value is returned as an empty string, so callers cannot tell an absent
                // value from an empty one.
                Result.success(model.value ?: "")
            } catch (e: Exception) {
                eventLogger.reportError(e, "getEphemeralData")
                // A decoding error is reported under the same tag as a call error, so both show up
                // together in error reports.
                Result.failure(e)
            }
        }
    }


    /**
     * Writes the user's message into
     * users/{userId}/chat_sessions/{sessionId}/messages/{messageId}, using the message id as the
     * document id. Repeating a call with the same id merges into the same document instead of
     * creating a new one.
     */
    suspend fun createChatMessage(
        chatMessage: ChatMessage,
        prompt: Prompt,
        userId: String,
        sessionId: String,
        chatTestGroup: String
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val data = dataSerializer.toMap(prompt)
        // The document is marked with the User source. getAssistantResponse emits only
        // Assistant-source additions, so this message is never echoed back to the chat listener.
        firestore.collection("users").document(userId)
            .collection("chat_sessions").document(sessionId)
            .collection("messages").document(chatMessage.id)
            .set(
                mapOf(
                    "creationTime" to FieldValue.serverTimestamp(),
                    "id" to chatMessage.id,
                    "message" to chatMessage.text,
                    "prompt" to data,
                    "userId" to userId,
                    "sessionId" to sessionId,
                    "source" to ChatMessageSource.User.value,
                    "responseId" to chatMessage.responseId,
                    "appVersion" to 100880,
                    "chatTestGroup" to chatTestGroup,
                ),
                SetOptions.merge()
            )
        // The continuation resumes right after the write is started, without waiting for its Task.
        // Success therefore means the write was issued, not that the server confirmed it.
        continuation.resumeIfActive(Result.success(Unit))
    }

    /**
     * The require checks run when observePrediction is called, not when the flow is collected,
     * because run evaluates them before the callbackFlow is built.
     */
    fun observePrediction(
        userId: String,
        predictionId: String
    ) = run {
        require(userId.isNotEmpty())
        require(predictionId.isNotEmpty())
        // The producer body runs again on every collection of this cold flow. It hands the
        // producer scope and this datasource to observePredictionFlow.
        callbackFlow {
            observePredictionFlow(this@FirebaseDatasource, userId, predictionId)
        }
    }


    /**
     * Holds the current prediction snapshot listener. cancelObservePrediction removes it and
     * clears the field, so a second call finds null and does nothing.
     */
    internal var latestPrediction: ListenerRegistration? = null
    internal fun cancelObservePrediction() {
        latestPrediction?.remove()
        latestPrediction = null
    }

    /**
     * Serializes the report and the prediction to JSON strings with Moshi and sends both as string
     * fields to the reportPrediction callable. Only a call failure is observed, and it is reported
     * to eventLogger.
     */
    fun sendReport(predictionReport: PredictionReport, prediction: Prediction) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(PredictionReport::class.java).toJson(predictionReport)
        val json =
            moshiAdapter.adapter(Prediction::class.java).toJson(prediction)
        val data = hashMapOf(
            "report" to moshi,
            "prediction" to json
        )
        functions.getHttpsCallable("reportPrediction").call(data).addOnFailureListener {
            eventLogger.reportError(it, "sendReport")
        }
    }

    /**
     * Merges the answers into users/{userId}/profile/onboarding_answers without awaiting the
     * write.
     */
    fun saveOnboardingAnswers(userId: String, onboardingAnswers: OnboardingAnswers) {
        require(userId.isNotEmpty())
        // The catch only sees exceptions thrown synchronously while the write is being set up.
        // Failures of the Task itself happen later and are not caught here.
        try {
            firestore.collection("users").document(userId)
                .collection("profile").document("onboarding_answers")
                .set(
                    onboardingAnswers,
                    SetOptions.merge()
                )
            // no await
        } catch (e: Exception) {
            eventLogger.reportError(e, "saveOnboardingAnswers")
        }
    }

    /**
     * Calls the updateEmail callable with both values and decodes its payload into
     * UpdateEmailResultDto, using the same two-step JSON conversion as the other callable readers.
     */
    suspend fun updateEmail(
        userId: String,
        email: String
    ): Result<UpdateEmailResultDto> {
        require(userId.isNotEmpty())
        require(email.isNotEmpty())
        val httpsCallableResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "userId" to userId,
                "email" to email
            )
            functions.getHttpsCallable("updateEmail").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "updateEmail")
                    continuation.resume(Result.failure(e))
                }
        }
        if (httpsCallableResult.isFailure) {
            return resultToException(httpsCallableResult)
        }
        val result = httpsCallableResult.getOrThrow()
        // Both decoding failures and a JSON null payload, which trips the !!, end up as a reported
        // failure Result.
        return withContext(Dispatchers.Default) {
            try {
                val json = anyAdapter.toJson(result.data)
                val model =
                    moshiAdapter.adapter(UpdateEmailResultDto::class.java).fromJson(json)!!
                Result.success(model)
            } catch (e: Exception) {
                eventLogger.reportError(e, "updateEmail")
                Result.failure(e)
            }
        }
    }

    /**
     * Fire-and-forget: the deleteAccount callable is started and its result is never observed.
     */
    fun deleteAccount(userId: String) {
        require(userId.isNotEmpty())
        val data = hashMapOf(
            "userId" to userId
        )
        functions.getHttpsCallable("deleteAccount").call(data)
    }

    /**
     * Requests one page of followers from the getFollowers callable, sending the user id as feedId
     * and the Published feed group.
     */
    suspend fun getFollowers(
        userId: String,
        offset: Int,
        limit: Int
    ): Result<FollowersDto> {
        val taskResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "feedId" to userId,
                "feedGroup" to FeedQuery.FeedGroup.Published.group,
                "limit" to limit,
                "offset" to offset
            )
            functions.getHttpsCallable("getFollowers").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "getFollowers")
                    continuation.resume(Result.failure(e))
                }
        }
        if (taskResult.isFailure) {
            return resultToException(taskResult)
        }
        val task = taskResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                val json = anyAdapter.toJson(task.data)
                // A fresh Moshi is built on each call to parse UserProfiles. Its followers list is
                // then turned into numbered FollowerDto entries by addPositions.
                val model = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UserProfiles::class.java).fromJson(json)!!
                // Positions continue from the requested offset, so numbering stays consistent
                // across pages. For example, offset 20 with three profiles gives positions 20, 21
                // and 22.
                Result.success(addPositions(model, offset))
            } catch (e: Exception) {
                eventLogger.reportError(e, "getFollowers")
                Result.failure(e)
            }
        }
    }

    /**
     * Returns the raw callable result of getFollowStats without decoding it. followStatsResult can
     * turn that result into FollowStats.
     */
    suspend fun getFollowStats(
        userId: String,
        followerId: String
    ): Result<HttpsCallableResult> {
        require(userId.isNotEmpty())
        require(followerId.isNotEmpty())
        val taskResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "userId" to userId,
                "followerId" to followerId
            )
            functions.getHttpsCallable("getFollowStats").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "getFollowStats")
                    continuation.resume(Result.failure(e))
                }
        }
        if (taskResult.isFailure) {
            // Same retyping as resultToException, written out inline. A failure without an
            // exception becomes "Unknown error".
            return Result.failure(taskResult.exceptionOrNull() ?: Exception("Unknown error"))
        }
        // No work happens on the Default dispatcher here. The successful Result is returned
        // unchanged.
        return withContext(Dispatchers.Default) {
            taskResult
        }
    }

    /**
     * Same flow as getFollowers, but it calls getFollowing with the HomeFeed group. The response
     * is decoded into the same UserProfiles and FollowersDto shapes.
     */
    suspend fun getFollowing(
        userId: String,
        offset: Int,
        limit: Int
    ): Result<FollowersDto> {
        val taskResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "feedId" to userId,
                "feedGroup" to FeedQuery.FeedGroup.HomeFeed.group,
                "limit" to limit,
                "offset" to offset
            )
            functions.getHttpsCallable("getFollowing").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "getFollowing")
                    continuation.resume(Result.failure(e))
                }
        }
        if (taskResult.isFailure) {
            return resultToException(taskResult)
        }
        val task = taskResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                val json = anyAdapter.toJson(task.data)
                val model = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UserProfiles::class.java).fromJson(json)!!
                Result.success(addPositions(model, offset))
            } catch (e: Exception) {
                eventLogger.reportError(e, "getFollowing")
                Result.failure(e)
            }
        }
    }

    /**
     * Assigns each profile its absolute position: its index in this page plus the page's offset.
     */
    private fun addPositions(userProfiles: UserProfiles, offset: Int): FollowersDto {
        return FollowersDto(
            userProfiles.followers
                .mapIndexed { index, profile -> FollowerDto(profile, index + offset) }
        )
    }

    /**
     * Fetches the user's token from the getToken callable and converts it with toMonaiToken.
     */
    suspend fun getToken(userId: String): Result<MonaiToken> {
        require(userId.isNotEmpty())
        val taskResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf("userId" to userId)
            functions.getHttpsCallable("getToken").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { exception ->
                    eventLogger.reportError(exception, "getToken")
                    continuation.resume(Result.failure(exception))
                }
        }
        if (taskResult.isFailure) {
            return resultToException(taskResult)
        }
        val task = taskResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                val json = anyAdapter.toJson(task.data)
                val model = moshiAdapter.adapter(FirebaseMonaiToken::class.java).fromJson(json)!!
                // toMonaiToken may return null. That case is returned as a failure with a
                // RuntimeException rather than as a success with an empty token.
                val token = model.toMonaiToken()
                if (token != null) {
                    Result.success(token)
                } else {
                    Result.failure(RuntimeException("user $userId Token is empty $token"))
                }
            } catch (e: Exception) {
                eventLogger.reportError(e, "getToken")
                Result.failure(e)
            }
        }
    }

    /**
     * Returns the prediction parsed from the document by PredictionDocumentParser; a missing
     * document, or one that does not map, is a failure.
     */
    suspend fun getPrediction(
        userId: String,
        predictionId: String
    ): Result<Prediction> {
        // Both ids go into the document path users/{userId}/predictions/{predictionId}, so an
        // empty id is rejected before the read.
        require(userId.isNotEmpty())
        require(predictionId.isNotEmpty())
        val documentSnapshotResult = suspendCancellableCoroutine<Result<DocumentSnapshot>> { continuation ->
            firestore.collection("users")
                .document(userId)
                .collection("predictions")
                .document(predictionId)
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { exception ->
                    eventLogger.reportError(exception, "getPrediction")
                    continuation.resume(Result.failure(exception))
                }
        }
        if (documentSnapshotResult.isFailure) {
            return resultToException(documentSnapshotResult)
        }
        val documentSnapshot = documentSnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            // Parsing runs on Default. Turning the snapshot into a Prediction Result is left
            // entirely to PredictionDocumentParser, which also receives this datasource.
            PredictionDocumentParser(documentSnapshot, userId, predictionId, this@FirebaseDatasource).parse()
        }
    }


    /**
     * Exchanges the user id and token map for a login token through the getLoginToken callable,
     * then decodes the payload via FirebaseLoginToken.toLoginToken.
     */
    suspend fun getLoginToken(
        userId: String,
        monaiToken: MonaiToken
    ): Result<LoginToken> {
        require(userId.isNotEmpty())
        val httpsCallableResult = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            val data = hashMapOf(
                "userId" to userId,
                "token" to monaiToken.toMap()
            )
            functions.getHttpsCallable("getLoginToken").call(data)
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { e ->
                    eventLogger.reportError(e, "getLoginToken")
                    continuation.resume(Result.failure(e))
                }
        }
        if (httpsCallableResult.isFailure) {
            return resultToException(httpsCallableResult)
        }
        val result = httpsCallableResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                val json = anyAdapter.toJson(result.data)
                val model = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(FirebaseLoginToken::class.java).fromJson(json)!!
                Result.success(model.toLoginToken())
            } catch (e: Exception) {
                eventLogger.reportError(e, "getLoginToken")
                Result.failure(e)
            }
        }
    }

    /**
     * Chooses the feed backend with FeedQuery.isStreamIOFeed. feedId, followingCount and the
     * numeric offset are used only on the callable path, and lastPrediction only on the Firestore
     * path. Both branches return Result<FeedData>.
     */
    suspend fun getFeed(
        feedId: String,
        userId: String,
        feedGroup: String,
        startAfterDocument: Int?,
        limit: Int,
        lastPrediction: Prediction,
        followingCount: Int
    ) = run {
        require(userId.isNotEmpty())
        when {
            FeedQuery.isStreamIOFeed(userId, feedGroup) -> getStreamIOFeed(
                feedId,
                userId,
                feedGroup,
                limit,
                startAfterDocument ?: 0,
                followingCount
            )

            else -> getFirebaseFeed(userId, feedGroup, limit, lastPrediction)
        }
    }

    /**
     * Pages through the user's upload history in ascending createdAt order. That timestamp is set
     * on the client in saveImageHistory.
     */
    suspend fun getUploads(
        userId: String,
        startAfter: FirebaseTimestamp?,
        limit: Int
    ): Result<QuerySnapshot> {
        require(userId.isNotEmpty())
        return suspendCancellableCoroutine { continuation ->
            var query: Query = firestore
                .collection("users")
                .document(userId)
                .collection("uploads")
                .orderBy("createdAt")
                .limit(limit.toLong())

            // A null cursor starts from the first document. Otherwise the page begins strictly
            // after the given createdAt value.
            if (startAfter != null) {
                query = query.startAfter(startAfter)
            }

            // Unlike most reads here, the raw QuerySnapshot is returned directly, without a
            // dispatcher hop or mapping.
            query.get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
    }

    /**
     * Reads the single document public/app_remote_data/word_lists/blocked. blockedWordsResult can
     * later turn it into blocked words.
     */
    suspend fun getBlockedWords(): Result<DocumentSnapshot> {
        val documentSnapshotResult = suspendCancellableCoroutine<Result<DocumentSnapshot>> { continuation ->
            firestore
                .collection("public")
                .document("app_remote_data")
                .collection("word_lists")
                .document("blocked")
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (documentSnapshotResult.isFailure) {
            return resultToException(documentSnapshotResult)
        }
        val documentSnapshot = documentSnapshotResult.getOrThrow()
        // The dispatcher switch only moves the return onto Default. The snapshot passes through
        // unchanged.
        return withContext(Dispatchers.Default) {
            Result.success(documentSnapshot)
        }
    }

    /**
     * Returns the raw suggestions collection under public/app_remote_data. Callers do the mapping
     * themselves.
     */
    suspend fun getSuggestions(): Result<QuerySnapshot> {
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            firestore.collection("public")
                .document("app_remote_data")
                .collection("suggestions")
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (querySnapshotResult.isFailure) {
            return resultToException(querySnapshotResult)
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            Result.success(querySnapshot)
        }
    }

    /**
     * Same pattern as getSuggestions, reading the models_v2 collection.
     */
    suspend fun getModels(): Result<QuerySnapshot> {
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            firestore.collection("public")
                .document("app_remote_data")
                .collection("models_v2")
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (querySnapshotResult.isFailure) {
            return resultToException(querySnapshotResult)
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            Result.success(querySnapshot)
        }
    }

    /**
     * Runs on IO. Only an exception thrown while loading produces the Error result. Per-collection
     * failures come back from getData as failure Results, and getDataInSeries replaces those with
     * empty lists.
     */
    suspend fun getAppRemoteData(): FirebaseAppRemoteDataResult = withContext(Dispatchers.IO) {
        try {
            val ref = firestore.collection("public").document("app_remote_data")
            getDataInSeries(ref)
        } catch (e: Exception) {
            eventLogger.reportError(e, "getAppRemoteData")
            FirebaseAppRemoteDataResult.Error(e)
        }
    }

    /**
     * Loads the remote data collections one after another
     */
    private suspend fun FirebaseDatasource.getDataInSeries(docRef: DocumentReference): FirebaseAppRemoteDataResult.Success {
        // The six collections are awaited one after another, so the total wait is the sum of the
        // six reads. A failed collection becomes an empty list and does not fail the whole result.
        val faq = getData(docRef, "faq", FAQ::class.java)
        val keywords = getData(docRef, "keywords", KeywordGroup::class.java)
        val negativePrompts = getData(docRef, "negative_prompts", NegativePromptSuggestion::class.java)
        val negativeEmbeddings = getData(
            docRef,
            "negative_embeddings",
            NegativePromptSuggestion::class.java
        )
        val styleGroup = getData(docRef, "style_groups", StyleGroup::class.java)
        val loras = getData(docRef, "loras", Lora::class.java)
        return FirebaseAppRemoteDataResult.Success(
            FirebaseAppRemoteData(
                faq.getOrDefault(emptyList()),
                keywords.getOrDefault(emptyList()),
                negativePrompts.getOrDefault(emptyList()),
                negativeEmbeddings.getOrDefault(emptyList()),
                styleGroup.map { groups -> groups.sortedWith(StyleOrderComparator()) }.getOrDefault(emptyList()),
                loras.getOrDefault(emptyList())
            )
        )
    }

    /**
     * Reads one subcollection of the remote data document and converts every document to clazz. A
     * single document that fails to convert, or converts to null, fails the whole collection.
     */
    private suspend fun <T> getData(
        docRef: DocumentReference,
        collection: String,
        clazz: Class<T>
    ): Result<List<T>> {
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            docRef
                .collection(collection)
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { exception ->
                    eventLogger.reportError(exception, "getData.$collection")
                    // The error is reported under a tag that includes the collection name, for
                    // example "getData.faq", before the failure Result is returned.
                    continuation.resume(Result.failure(exception))
                }
        }
        if (querySnapshotResult.isFailure) {
            return resultToException(querySnapshotResult)
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            try {
                Result.success(querySnapshot.documents.map {
                    it.toObject(clazz)!!
                })
            } catch (e: Exception) {
                eventLogger.reportError(e, "getData.$collection")
                Result.failure(e)
            }
        }
    }

    /**
     * Retypes a failed Result to any other value type while keeping its exception. If it is given
     * a Result with no exception, it produces a generic "Unknown error" failure.
     */
    private fun <T, R> resultToException(result: Result<T>): Result<R> {
        val e = result.exceptionOrNull()
        return Result.failure(e ?: Exception("Unknown error"))
    }

    /**
     * Loads one page of the user's own predictions straight from Firestore. The page continues
     * after the creation time of lastPrediction.
     */
    private suspend fun getFirebaseFeed(
        userId: String,
        feedGroup: String,
        limit: Int,
        lastPrediction: Prediction
    ): Result<FeedData> {
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            val lastTimestamp = lastPrediction.creationTime.let {
                FirebaseTimestamp(it._seconds, it._nanoseconds.toInt())
            }
            // Only "private" and "user" map to a collection. Any other group throws inside the
            // suspend block, so the exception propagates out of getFeed instead of coming back as
            // a failure Result.
            val collectionName = when (feedGroup) {
                "private" -> "predictions_private"
                "user" -> "predictions"
                else -> throw IllegalArgumentException("Unknown feedGroup $feedGroup")
            }
            // Newest first. startAfter on the cursor timestamp returns only documents strictly
            // older than the last prediction shown.
            firestore.collection("users")
                .document(userId)
                .collection(collectionName)
                .orderBy("creationTime", Query.Direction.DESCENDING)
                .startAfter(lastTimestamp)
                .limit(limit.toLong())
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (querySnapshotResult.isFailure) {
            val e = querySnapshotResult.exceptionOrNull()
            if (e != null) {
                eventLogger.reportError(e, "getFirebaseFeed")
                return Result.failure(e)
            }
            return Result.failure(Exception("Unknown error"))
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return try {
            val predictionListings = withContext(Dispatchers.Default) {
                // Documents that cannot be parsed are skipped, so the returned list can be shorter
                // than the fetched page.
                parsePredictionListingDtos(querySnapshot.documents, userId, feedGroup)
            }
            Result.success(
                FeedData(
                    predictionListings = predictionListings,
                    lastDocument = 0,
                    hasMoreData = querySnapshot.documents.size == limit,
                    nextId = ""
                )
            )
        } catch (e: Exception) {
            eventLogger.reportError(e, "getFirebaseFeed")
            Result.failure(e)
        }
    }

    /**
     * Loads a feed page through the getFeed callable. Call failures are reported and returned, and
     * the payload is converted into FeedData on Default.
     */
    private suspend fun getStreamIOFeed(
        feedId: String,
        userId: String,
        feedGroup: String,
        limit: Int,
        offset: Int,
        followingCount: Int
    ): Result<FeedData> {
        val taskResult = getStreamIOFeedTaskResult(
            userId = userId,
            feedId = feedId,
            feedGroup = feedGroup,
            limit = limit,
            offset = offset,
            followingCount = followingCount
        )
        if (taskResult.isFailure) {
            val e = taskResult.exceptionOrNull()
            if (e != null) {
                eventLogger.reportError(e, "getStreamIOFeed")
                return Result.failure(e)
            }
            return Result.failure(Exception("Unknown error"))
        }
        val result = taskResult.getOrThrow().result
        val feedData = withContext(Dispatchers.Default) {
            convertStreamIOResultToFeedData(
                result = result!!,
                feedId = feedId,
                feedGroup = feedGroup,
                limit = limit
            )
        }
        return Result.success(feedData)
    }

    private fun convertStreamIOResultToFeedData(
        result: HttpsCallableResult,
        feedId: String,
        feedGroup: String,
        limit: Int
    ): FeedData {
        val streamFeed = decodeStreamFeed(result)
        // An empty next marks the last page and maps to 0. Any other value is parsed as an
        // integer, and a non-numeric value throws NumberFormatException.
        val nextOffset = if (streamFeed.next == "") 0 else Integer.parseInt(streamFeed.next)
        val predictions = streamFeed.results.mapIndexed { index, streamPrediction ->
            val predictionListing = streamPrediction.toPredictionListing()
            PredictionListingDto(
                key = -predictionListing.prediction.creationTime._seconds.toInt(),
                feed = feedId,
                feedGroup = feedGroup,
                predictionListing = predictionListing.copy(`private` = feedGroup == FeedQuery.FeedGroup.Private.group)
            )
        }
        // lastDocument is the parsed next offset plus the page size. For example, next "40" with
        // limit 20 gives 60. hasMoreData depends only on whether next is empty.
        return FeedData(
            predictionListings = predictions,
            lastDocument = nextOffset + limit,
            hasMoreData = streamFeed.next.isNotEmpty(),
            nextId = streamFeed.nextId
        )
    }

    /**
     * Runs the getFeed callable with a 30-second timeout and resumes with the completed Task on
     * success, or with its exception wrapped as a failure.
     */
    private suspend fun getStreamIOFeedTaskResult(
        userId: String,
        feedId: String,
        feedGroup: String,
        limit: Int,
        offset: Int,
        followingCount: Int
    ): Result<Task<HttpsCallableResult>> = suspendCancellableCoroutine { continuation ->
        val data = hashMapOf(
            "userId" to userId,
            "feedId" to feedId,
            "feedGroup" to feedGroup,
            "limit" to limit,
            "offset" to offset,
            "followingCount" to followingCount
        )
        val callable = functions.getHttpsCallable("getFeed")
        callable.setTimeout(TIMEOUT, TimeUnit.SECONDS)
        callable
            .call(data)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resumeIfActive(Result.success(task))
                } else {
                    continuation.resumeIfActive(Result.failure(task.exception ?: Exception("Unknown error")))
                }
            }
    }

    /**
     * The custom deserializer is added before KotlinJsonAdapterFactory. Moshi consults adapters in
     * the order they were added, so that type is decoded by the custom deserializer rather than by
     * reflection.
     */
    private fun decodeStreamFeed(result: HttpsCallableResult): StreamFeed {
        val moshi = Moshi.Builder()
            .add(
                StreamFirebasePredictionListingDto::class.java,
                StreamFirebasePredictionListingDtoDeserializer()
            )
            .add(KotlinJsonAdapterFactory())
            .build()

        val jsonString = moshi.adapter(Any::class.java).toJson(result.data)
        val decodedFeed = moshi.adapter(StreamFeed::class.java)
            .fromJson(jsonString) // Deserialize
            ?: StreamFeed() // Empty Object
        return decodedFeed
    }

    /**
     * Runs in two stages: the bytes are uploaded with the shared cache metadata, then the download
     * URL is fetched. The coroutine resumes only after the second stage, with a failure if either
     * stage fails.
     */
    private suspend fun uploadImage(image: StorageReference, data: ByteArray): Result<Uri> =
        suspendCancellableCoroutine { continuation ->
            image.putBytes(data, createMetaData()).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    image.downloadUrl
                        .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                        .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
                } else {
                    continuation.resumeIfActive(Result.failure(task.exception ?: Exception("Unknown error")))
                }
            }
        }

    /**
     * Converts each document on its own, so one bad document does not drop the page. If a
     * conversion fails with a message mentioning NudeDetection, the document is retried with the
     * alternative FirebasePredictionListingBadNudeDetection model. Any other failure, or a failed
     * retry, is logged and the document is skipped.
     */
    private fun parsePredictionListingDtos(
        documents: List<DocumentSnapshot>,
        userId: String,
        feedGroup: String
    ): List<PredictionListingDto> {
        val predictionsDto: MutableList<PredictionListingDto> = mutableListOf()
        documents.forEach { doc ->
            try {
                val predictionListing = doc.toObject(FirebasePredictionListing::class.java)!!
                predictionsDto += PredictionListingDto(
                    key = creationTimeToInt(predictionListing.creationTime),
                    feed = userId,
                    feedGroup = feedGroup,
                    predictionListing = PredictionListing(
                        prediction = predictionListing.toPrediction(),
                        `private` = feedGroup == FeedQuery.FeedGroup.Private.group
                    )
                )
            } catch (ex: Exception) {
                // Only failures whose message contains "NudeDetection" take the retry path. Any
                // other parse error is logged below and the document is left out.
                if (ex.message?.contains("NudeDetection") == true) {
                    try {
                        val predictionListing =
                            doc.toObject(FirebasePredictionListingBadNudeDetection::class.java)!!
                        predictionsDto += PredictionListingDto(
                            key = creationTimeToInt(predictionListing.creationTime),
                            feed = userId,
                            feedGroup = feedGroup,
                            predictionListing = PredictionListing(
                                prediction = predictionListing.toPrediction(),
                                `private` = feedGroup == FeedQuery.FeedGroup.Private.group
                            )
                        )
                    } catch (e: Exception) {
                        Log.e(
                            "FirebaseParseError",
                            "Still failed parsing document ${doc.reference.path}: ${e.message}"
                        )
                    }
                } else {
                    Log.e(
                        "FirebaseParseError",
                        "Still failed parsing document ${doc.reference.path}: ${ex.message}"
                    )
                }
            }
        }
        return predictionsDto
    }

    /**
     * Turns a creation time into a sort key so that newer items get smaller keys. A time of 1000
     * seconds becomes -1000, and a missing time becomes 0, which places it after every item that
     * has a time.
     */
    private fun creationTimeToInt(creationTime: FirebaseTimestamp?): Int {
        // negated creation time in seconds, 0 when missing
        return -(creationTime?.seconds?.toInt() ?: 0)
    }

    /**
     * Creates users/{userId}/following/{userToFollowId} with only a server timestamp. Following
     * oneself is rejected by require, and the write is not awaited.
     */
    fun followUser(userId: String, userToFollowId: String) {
        require(userId.isNotEmpty())
        require(userToFollowId.isNotEmpty())
        require(userId != userToFollowId)
        firestore.collection("users")
            .document(userId)
            .collection("following")
            .document(userToFollowId)
            .set(
                mapOf(
                    "creationTime" to FieldValue.serverTimestamp(),
                ),
                SetOptions.merge()
            )
    }

    /**
     * Returns the raw blocked_users snapshot. blockedUsersResult can convert it into UserProfile
     * objects.
     */
    suspend fun getBlockedUsers(userId: String): Result<QuerySnapshot> {
        require(userId.isNotEmpty())
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            firestore.collection("users")
                .document(userId)
                .collection("blocked_users")
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (querySnapshotResult.isFailure) {
            return resultToException(querySnapshotResult)
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            Result.success(querySnapshot)
        }
    }

    /**
     * Stores the whole profile under the blocked user's id, so blocking the same user again merges
     * into the existing document.
     */
    fun addBlockedUser(userId: String, blockedUser: UserProfile) {
        require(userId.isNotEmpty())
        require(blockedUser.id.isNotEmpty())
        firestore.collection("users")
            .document(userId)
            .collection("blocked_users")
            .document(blockedUser.id)
            .set(
                blockedUser,
                SetOptions.merge()
            )
    }

    /**
     * Deletes the following document that followUser created. It uses the same checks, including
     * the ban on unfollowing oneself.
     */
    fun unfollowUser(userId: String, userToFollowId: String) {
        require(userId.isNotEmpty())
        require(userToFollowId.isNotEmpty())
        require(userId != userToFollowId)
        firestore.collection("users")
            .document(userId)
            .collection("following")
            .document(userToFollowId)
            .delete()
    }

    /**
     * Same raw-snapshot pattern as getSuggestions, reading the styles collection.
     */
    suspend fun getStyles(): Result<QuerySnapshot> {
        val querySnapshotResult = suspendCancellableCoroutine<Result<QuerySnapshot>> { continuation ->
            firestore.collection("public").document("app_remote_data")
                .collection("styles")
                .get()
                .addOnSuccessListener { continuation.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { continuation.resumeIfActive(Result.failure(it)) }
        }
        if (querySnapshotResult.isFailure) {
            return resultToException(querySnapshotResult)
        }
        val querySnapshot = querySnapshotResult.getOrThrow()
        return withContext(Dispatchers.Default) {
            Result.success(querySnapshot)
        }
    }

    /**
     * Removes only the history document from uploads. The stored image object itself is left in
     * Storage.
     */
    fun deleteUpload(userId: String, uploadId: String) {
        require(userId.isNotEmpty())
        require(uploadId.isNotEmpty())
        firestore
            .collection("users")
            .document(userId)
            .collection("uploads")
            .document(uploadId)
            .delete()
    }

    /**
     * Saves the image history in firestore with url uploaded and tag info
     */
    fun saveImageHistory(
        userId: String,
        url: String,
        tags: List<String>
    ) {
        require(userId.isNotEmpty())
        require(url.isNotEmpty())
        try {
            // Each entry gets a new random id, so saving the same URL twice produces two history
            // documents. createdAt comes from the device clock and is the field getUploads orders
            // by.
            val dto = FirebaseImageUploadDto(
                id = UUID.randomUUID().toString(),
                url = url,
                tags = tags,
                createdAt = FirebaseTimestamp(Date())
            )
            firestore.collection("users").document(userId)
                .collection("uploads")
                .document(dto.id)
                .set(
                    dto,
                    SetOptions.merge()
                )
        } catch (e: Exception) {
            eventLogger.reportError(e, "saveImageHistory")
        }
    }

    /**
     * Writes the messaging token into the fixed document profile/fcm, so each update replaces the
     * previously stored token.
     */
    fun updateFcmToken(userId: String, token: String) {
        require(userId.isNotEmpty())
        require(token.isNotEmpty())
        try {
            firestore.collection("users").document(userId)
                .collection("profile").document("fcm")
                .set(FcmToken(token), SetOptions.merge())
        } catch (e: Exception) {
            eventLogger.reportError(e, "updateFcmToken")
        }
    }

    companion object {
        /**
         * 600 seconds is ten minutes.
         */
        const val LATEST_PREDICTION_MAX_TIME_IN_SECONDS = 600
        /**
         * Timeout in seconds for the getFeed callable, set in getStreamIOFeedTaskResult.
         */
        private const val TIMEOUT = 30L
    }


    /**
     * Listens to the session's message collection and emits each new assistant message as a Result
     * for as long as the flow is collected. On the first snapshot, Firestore reports the document
     * already in the window as ADDED, so an existing latest assistant message is emitted right
     * away.
     */
    fun getAssistantResponse(userId: String, sessionId: String): Flow<Result<ChatMessageIncoming>> = callbackFlow {
        val colRef = firestore.collection("users")
            .document(userId)
            .collection("chat_sessions")
            .document(sessionId)
            .collection("messages")

        // Ordered newest first and limited to one, so each snapshot carries at most the latest
        // message; each new message enters that one-document window as an added change.
        val listenerRegistration = colRef.orderBy("creationTime", Query.Direction.DESCENDING).limit(1)
            .addSnapshotListener { snapshot, exception ->
                snapshot?.let {
                    // The snapshot listener is not a suspend function, but send suspends, so each
                    // snapshot is handled in a coroutine launched in the flow's producer scope.
                    launch {
                        try {
                            // Only newly added messages written by the assistant are emitted
                            for (inDocument in it.documentChanges) {
                                if (inDocument.type == DocumentChange.Type.ADDED) {
                                    val fbChatMessageDto =
                                        inDocument.document.toObject(FirebaseChatMessageDto::class.java)
                                    if (fbChatMessageDto.source == ChatMessageSource.Assistant.value) {
                                        val chatMessage = fbChatMessageDto.toChatMessageIncoming()
                                        send(Result.success(chatMessage))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A conversion error is sent downstream as a failure item and does not
                            // close the flow, so later messages can still arrive.
                            send(Result.failure(e))
                        }
                    }
                }
            }
        // Keeps the flow open until the collector cancels, then removes the Firestore listener so
        // no further snapshots are delivered.
        awaitClose {
            listenerRegistration.remove()
        }
    }

    /**
     * Converts every document in the blocked users snapshot into a UserProfile. Any conversion
     * error is reported and returned as a failure.
     */
    private inline fun blockedUsersResult(querySnapshot: QuerySnapshot): Result<List<UserProfile>> {
        return try {
            val blockedList = querySnapshot.toObjects(UserProfile::class.java)
            Result.success(blockedList)
        } catch (error: Exception) {
            eventLogger.reportError(error, "getBlockedUsers")
            Result.failure(error)
        }
    }

    /**
     * Maps the blocked word list document through toBlockedWords. A document that converts to null
     * fails the !! and is returned as a failure.
     */
    private inline fun blockedWordsResult(querySnapshot: DocumentSnapshot): Result<Any> {
        return try {
            val firebaseWordList = querySnapshot.toObject(FirebaseWordList::class.java)!!
            val blockedWords = firebaseWordList.toBlockedWords()

            Result.success(blockedWords)
        } catch (error: Exception) {
            eventLogger.reportError(error, "getBlockedWords")
            Result.failure(error)
        }
    }

    /**
     * Generic counterpart of getData's conversion step, working on a snapshot that has already
     * been fetched. Errors are reported under the same "getData.<collection>" tag.
     */
    private inline fun <T> dataResult(
        querySnapshot: QuerySnapshot,
        clazz: Class<T>,
        collection: String
    ): Result<List<T>> {
        return try {
            val result = querySnapshot.toObjects(clazz)
            Result.success(result)
        } catch (error: Exception) {
            eventLogger.reportError(error, "getData.$collection")
            Result.failure(error)
        }
    }

    /**
     * Function-type adapter that resumes the continuation with the snapshot as a success Result.
     */
    class FirebaseFeedCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    /**
     * Unlike the lambdas above, this listener resumes with the exception itself. The awaiting
     * coroutine then throws it instead of receiving a failure Result.
     */
    class FirebaseFeedFailureListener(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Same shape as FirebaseFeedCallback, typed for the blocked users query.
     */
    class BlockedUsersCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    /**
     * Resumes with the exception, which the awaiting coroutine rethrows.
     */
    class BlockedUsersFailureListener(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Success adapter for a single-document read such as the blocked words document.
     */
    class BlockedWordsCallback(
        private val continuation: CancellableContinuation<Result<DocumentSnapshot>>
    ) : (DocumentSnapshot) -> Unit {
        override fun invoke(documentSnapshot: DocumentSnapshot) {
            continuation.resumeIfActive(Result.success(documentSnapshot))
        }
    }

    /**
     * Resumes the single-document continuation with the exception, which the awaiting coroutine
     * throws.
     */
    class BlockedWordsFailureListener(
        private val continuation: CancellableContinuation<Result<DocumentSnapshot>>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Private success adapter for collection reads that go through the shared continuation
     * pattern.
     */
    private class DataCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    /**
     * Sorts style groups by their order value in ascending order. For example, groups with orders
     * 3, 1 and 2 come out as 1, 2 and 3.
     */
    class StyleOrderComparator : Comparator<StyleGroup> {
        override fun compare(o1: StyleGroup, o2: StyleGroup): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    /**
     * Success adapter for a callable result, in the same form as the snapshot callbacks.
     */
    private class EphemeralDataCallback(
        private val continuation: CancellableContinuation<Result<HttpsCallableResult>>
    ) : (HttpsCallableResult) -> Unit {
        override fun invoke(callableResult: HttpsCallableResult) {
            continuation.resumeIfActive(Result.success(callableResult))
        }
    }

    /**
     * getOrThrow rethrows the exception of a failed Result instead of returning a failure. The
     * payload then goes through the two-step JSON conversion into FollowStats, and a JSON null
     * fails the !!.
     */
    private inline fun followStatsResult(taskResult: Result<HttpsCallableResult>): Result<FollowStats> {
        val document = taskResult.getOrThrow()
        val json = anyAdapter.toJson(document.data)
        val followStats = moshiAdapter.adapter(
            FollowStats::class.java
        ).fromJson(json)!!
        return Result.success(followStats)
    }
}
