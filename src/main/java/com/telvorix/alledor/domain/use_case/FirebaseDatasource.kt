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

import java.util.Comparator

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class FirebaseDatasource {

    fun getAssistantResponse(userId: String, sessionId: String): Flow<Result<ChatMessageIncoming>> = callbackFlow {
        val colRef = firestore.collection("users")
            .document(userId)
            .collection("chat_sessions")
            .document(sessionId)
            .collection("messages")

        // Ordered by creationTime and limited to one, so each snapshot carries at most the single
        // earliest message; later messages appear only as changes to that one-document window.
        val listenerRegistration = colRef.orderBy("creationTime").limit(1)
            .addSnapshotListener { snapshot, exception ->
                snapshot?.let {
                    // send suspends, so emission runs in a coroutine of the flow's scope rather
                    // than inside the listener callback; a listener exception with no snapshot is
                    // never forwarded.
                    launch {
                        try {
                            // Only newly added messages written by the assistant are emitted
                            for (inDocument in it.documentChanges) {
                                // MODIFIED and REMOVED changes are skipped, so an edited message
                                // is not emitted a second time.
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
                            // A mapping failure is sent as a failed Result instead of closing the
                            // flow, so the listener stays registered.
                            send(Result.failure(e))
                        }
                    }
                }
            }
        // The flow stays open until the collector cancels; only then is the Firestore listener
        // removed.
        awaitClose {
            listenerRegistration.remove()
        }
    }

    /**
     * Conversion errors are logged under "getBlockedUsers" and returned as a failure rather than
     * thrown.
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

    private inline fun blockedWordsResult(querySnapshot: DocumentSnapshot): Result<Any> {
        return try {
            // A missing document makes toObject return null, and the !! turns that into an
            // exception that is logged and returned as a failure.
            val firebaseWordList = querySnapshot.toObject(FirebaseWordList::class.java)!!
            val blockedWords = firebaseWordList.toBlockedWords()

            Result.success(blockedWords)
        } catch (error: Exception) {
            eventLogger.reportError(error, "getBlockedWords")
            Result.failure(error)
        }
    }

    private inline fun <T> dataResult(
        querySnapshot: QuerySnapshot,
        clazz: Class<T>,
        collection: String
    ): Result<List<T>> {
        return try {
            val result = querySnapshot.toObjects(clazz)
            Result.success(result)
        } catch (error: Exception) {
            // The log tag carries the collection name, e.g. "getData.users" for collection
            // "users".
            eventLogger.reportError(error, "getData.$collection")
            Result.failure(error)
        }
    }

    class FirebaseFeedCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            // resumeIfActive leaves an already cancelled continuation untouched, so a late
            // snapshot does not resume twice.
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    class FirebaseFeedFailureListener(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            // The failure resumes the caller with a thrown exception, not with Result.failure, so
            // callers must catch it.
            continuation.resumeWithException(exception)
        }
    }

    class BlockedUsersCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    class BlockedUsersFailureListener(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    class BlockedWordsCallback(
        private val continuation: CancellableContinuation<Result<DocumentSnapshot>>
    ) : (DocumentSnapshot) -> Unit {
        override fun invoke(documentSnapshot: DocumentSnapshot) {
            continuation.resumeIfActive(Result.success(documentSnapshot))
        }
    }

    class BlockedWordsFailureListener(
        private val continuation: CancellableContinuation<Result<DocumentSnapshot>>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }

    private class DataCallback(
        private val continuation: CancellableContinuation<Result<QuerySnapshot>>
    ) : (QuerySnapshot) -> Unit {
        override fun invoke(querySnapshot: QuerySnapshot) {
            continuation.resumeIfActive(Result.success(querySnapshot))
        }
    }

    class StyleOrderComparator : Comparator<StyleGroup> {
        override fun compare(o1: StyleGroup, o2: StyleGroup): Int {
            // Sorts ascending by order; compareValues places a null order before any value.
            return compareValues(o1.order, o2.order)
        }
    }

    private class EphemeralDataCallback(
        private val continuation: CancellableContinuation<Result<HttpsCallableResult>>
    ) : (HttpsCallableResult) -> Unit {
        override fun invoke(callableResult: HttpsCallableResult) {
            continuation.resumeIfActive(Result.success(callableResult))
        }
    }

    /**
     * Unlike the other result helpers, failures here are not caught: getOrThrow rethrows a failed
     * call and a null parse throws, so errors reach the caller.
     */
    private inline fun followStatsResult(taskResult: Result<HttpsCallableResult>): Result<FollowStats> {
        val document = taskResult.getOrThrow()
        // The callable's untyped data is written back to JSON so that Moshi can parse it into
        // FollowStats.
        val json = anyAdapter.toJson(document.data)
        val followStats = moshiAdapter.adapter(
            FollowStats::class.java
        ).fromJson(json)!!
        return Result.success(followStats)
    }
}
