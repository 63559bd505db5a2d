/*
 * Reads and writes one user's profile data under the Firestore path users/{userId}, and calls the
 * getLocation and updateProfile Cloud Functions. Each read turns a Task callback into a suspending
 * Result, then parses the payload on AppCoroutineDefaults.dispatcher. Failures go to eventLogger
 * under a per-operation tag. Writes start a Firestore update or set and return at once without
 * waiting for it. getStats builds its result from three getCount calls, one for each predictions
 * collection.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.collections.immutable.toImmutableList
import app.core.AppCoroutineDefaults
import app.viewmodel.AnalyticsTracker
import com.google.firebase.firestore.AggregateQuerySnapshot
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.ProfileValidationDto
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.SubscriptionProfile
import com.telvorix.alledor.domain.model.UserLocation
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserProfileDto
import com.telvorix.alledor.domain.model.UserStats
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FirebaseProfileData(
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance(),
    private val functions: FirebaseFunctions = FirebaseFunctions.getInstance(),
    val eventLogger: AnalyticsTracker = FireBaseAnalyticsUseCase(),

    ) {
    // Counts the documents in one of the user's collections
    private suspend fun getCount(userId: String, collection: String): Result<Long> {

        // Asks the server for an aggregate count rather than fetching the documents. A failed
        // query becomes Result.failure, so getOrElse below ends the method before any parsing
        // happens.
        val aggregateQuerySnapshot = suspendCancellableCoroutine<Result<AggregateQuerySnapshot>> { continuation ->
            firestore.collection("users").document(userId)
                .collection(collection).count().get(AggregateSource.SERVER)
                .addOnSuccessListener { documentSnapShot ->
                    continuation.resumeIfActive(Result.success(documentSnapShot))
                }.addOnFailureListener {
                    eventLogger.reportError(it, "getCount-$collection")
                    continuation.resume(Result.failure(it))
                }
        }.getOrElse {
            // This is a non-local return from getCount, passing on the query's original exception.
            return Result.failure(it)
        }

        // Reading the count is wrapped so that an exception here is reported under its own
        // getCountParsing tag, separate from query failures.
        return withContext(AppCoroutineDefaults.dispatcher) {
            try {
                Result.success(aggregateQuerySnapshot.count)
            } catch (e: Exception) {
                eventLogger.reportError(e, "getCountParsing-$collection")
                Result.failure(e)
            }
        }
    }

    /**
     * Builds a new Moshi instance on every call. KotlinJsonAdapterFactory lets it map Kotlin
     * classes by reflection.
     */
    private suspend fun getMoshi(): Moshi {
        return withContext(AppCoroutineDefaults.dispatcher) {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        }
    }

    suspend fun getLocation(): Result<UserLocation> {
        // The callable is invoked with no arguments. The function works out the location itself.
        val result = suspendCancellableCoroutine<Result<HttpsCallableResult>> { continuation ->
            functions.getHttpsCallable("getLocation").call().addOnSuccessListener {
                continuation.resumeIfActive(Result.success(it))
            }.addOnFailureListener {
                eventLogger.reportError(it, "getLocation")
                continuation.resume(Result.failure(it))
            }
        }.getOrElse { return Result.failure(it) }

        return withContext(AppCoroutineDefaults.dispatcher) {
            try {
                // Round-trips the callable's untyped data (maps and lists) through JSON so Moshi
                // can bind it to UserLocationDto. A null DTO gives a default UserLocation(). Parse
                // errors here are returned without being reported.
                val json = getMoshi().adapter(Any::class.java).toJson(result.data)
                val dto = getMoshi().adapter(UserLocationDto::class.java).fromJson(json)
                Result.success(dto?.toUserLoccation() ?: UserLocation())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getProfile(userId: String): Result<UserProfile> {
        // Reads the single document users/{userId}/profile/public.
        val result = suspendCancellableCoroutine<Result<DocumentSnapshot>> { continuation ->
            firestore.collection("users").document(userId).collection("profile")
                .document("public").get().addOnSuccessListener {
                    continuation.resumeIfActive(Result.success(it))
                }.addOnFailureListener {
                    eventLogger.reportError(it, "getProfile")
                    continuation.resume(Result.failure(it))
                }
        }.getOrElse { return Result.failure(it) }

        return withContext(AppCoroutineDefaults.dispatcher) {
            try {
                // toObject returns null when the document does not exist. The caller then gets a
                // default UserProfile() instead of a failure.
                val dto = result.toObject(UserProfileDto::class.java)
                Result.success(dto?.toUserProfile() ?: UserProfile())
            } catch (e: Exception) {
                eventLogger.reportError(e, "getProfileParsing")
                Result.failure(e)
            }
        }
    }

    suspend fun getStats(userId: String): Result<UserStats> {
        return try {
            // The three counts run one after another, not in parallel. A failed count falls back
            // to 0 through getOrDefault, so the stats still succeed with zeros. For example, if
            // the private query fails while the other two return 5 and 2, the result is 5, 0 and
            // 2.
            val count = getCount(userId, "predictions")
            val privateCount = getCount(userId, "predictions_private")
            val deletedCount = getCount(userId, "predictions_deleted")
            val stats = UserStats(
                predictions = count.getOrDefault(0L).toInt(),
                privatePredictions = privateCount.getOrDefault(0L).toInt(),
                deletedPredictions = deletedCount.getOrDefault(0L).toInt(),
            )
            Result.success(stats)
        } catch (e: Throwable) {
            eventLogger.reportError(e, "getStats")
            Result.failure(e)
        }
    }


    fun saveLocation(userId: String, userLocation: UserLocation) {
        try {
            // update() only works on an existing document. Its Task is not observed, so only
            // exceptions thrown while building the call reach the catch.
            firestore.collection("users").document(userId).collection("profile")
                .document("public").update(
                    "userLocation", userLocation
                )
        } catch (e: Throwable) {
            eventLogger.reportError(e, "saveLocation")
        }
    }

    fun savePremium(userId: String, premium: Boolean) {
        try {
            // Changes only the premium field. As with saveLocation, the outcome of the write is
            // not awaited.
            firestore.collection("users").document(userId).collection("profile")
                .document("public").update("premium", premium)
        } catch (e: Throwable) {
            eventLogger.reportError(e, "savePremium")
        }
    }

    fun saveStats(userId: String, userStats: UserStats) {
        try {
            // Overwrites the whole userStats field with the given object. Any other profile fields
            // stay as they are.
            firestore.collection("users").document(userId).collection("profile")
                .document("public").update("userStats", userStats)
        } catch (e: Throwable) {
            eventLogger.reportError(e, "saveStats")
        }
    }

    fun saveSubscriptionStatus(userId: String, subscriptionProfile: SubscriptionProfile) {
        try {
            // set() without merge replaces the entire subscription/profile document with this
            // object.
            firestore.collection("users").document(userId).collection("subscription")
                .document("profile").set(subscriptionProfile)
        } catch (e: Throwable) {
            eventLogger.reportError(e, "saveSubscriptionStatus")
        }
    }

    fun updateAvatar(userId: String, url: String) {
        // The merge set creates the public profile document if it is missing, and touches only
        // photoUrl.
        val data = mapOf("photoUrl" to url)
        try {
            firestore.collection("users").document(userId).collection("profile")
                .document("public").set(data, SetOptions.merge())
        } catch (e: Throwable) {
            eventLogger.reportError(e, "updateAvatar")
        }
    }

    suspend fun updateProfile(profile: UserProfile): ProfileValidation {
        // Throws IllegalArgumentException for an empty id before any network call is made.
        require(profile.id.isNotEmpty())
        val moshi = getMoshi()

        // The profile is sent as a JSON string under the key "profile", not as a map.
        val json = moshi.adapter(UserProfile::class.java).toJson(profile)

        val result: Result<HttpsCallableResult> = suspendCancellableCoroutine { continuation ->
            functions.getHttpsCallable("updateProfile")
                .call(
                    hashMapOf("profile" to json)
                ).addOnSuccessListener {
                    continuation.resumeIfActive(Result.success(it))
                }.addOnFailureListener {
                    eventLogger.reportError(it, "updateProfile")
                    continuation.resume(Result.failure(it))
                }

        }

        // A failed call does not throw. It becomes an invalid ProfileValidation that keeps the
        // submitted profile, with the exception message (or "Unknown error") as its single
        // displayNameErrors entry.
        if (result.isFailure) {
            return ProfileValidation(
                valid = false,
                profile = profile,
                displayNameErrors = (
                    listOf(ProfileValidationError(msg = result.exceptionOrNull()?.message ?: "Unknown error"))
                ).toImmutableList()
            )
        }

        return withContext(AppCoroutineDefaults.dispatcher) {
            try {
                val anyAdapter = getMoshi().adapter(Any::class.java)
                val dto = getMoshi().adapter(ProfileValidationDto::class.java)
                    .fromJson(anyAdapter.toJson(result.getOrThrow().data))
                // A response that parses to null gives a default ProfileValidation().
                dto?.toProfileValidation() ?: ProfileValidation()
            } catch (e: Exception) {
                // Parse failures are reported and then turned into the same invalid-result shape
                // as call failures, so callers only ever get a ProfileValidation back.
                eventLogger.reportError(e, "updateProfileParsing")
                ProfileValidation(
                    valid = false,
                    profile = profile,
                    displayNameErrors = (
                        listOf(ProfileValidationError(msg = e.message ?: "Unknown error"))
                    ).toImmutableList()
                )
            }
        }
    }

}
