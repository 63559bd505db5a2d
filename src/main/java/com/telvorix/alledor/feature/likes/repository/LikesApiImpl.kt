/*
 * Fetches the likes for one prediction by calling the "getLikes" Firebase callable function with
 * the prediction id, then converts the untyped response into a LikesDto. The task callbacks are
 * bridged into a suspend call that returns a Result. Both a failed call and a failed decode come
 * back as Result.failure instead of being thrown.
 */
package com.telvorix.alledor.feature.likes.repository

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.core.AppCoroutineDefaults
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.telvorix.alledor.domain.use_case.resumeIfActive
import com.telvorix.alledor.feature.likes.data.remote.LikesApi
import com.telvorix.alledor.feature.likes.data.remote.dto.LikesDto
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LikesApiImpl(
    private val functions: FirebaseFunctions = FirebaseFunctions.getInstance()
) : LikesApi {
    /**
     * A plain Moshi adapter for Any, used only to write the maps and lists returned by Firebase
     * back out as JSON text.
     */
    private val anyAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)
    /**
     * A separate Moshi instance with KotlinJsonAdapterFactory, so LikesDto is built by reflection
     * over its Kotlin constructor.
     */
    private val likesAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(LikesDto::class.java)

    override suspend fun getLikes(predictionId: String): Result<LikesDto> {
        val result = suspendCancellableCoroutine<Result<HttpsCallableResult>> { cont ->
            val data = hashMapOf("predictionId" to predictionId)
            functions.getHttpsCallable("getLikes")
                .call(data)
                .addOnSuccessListener { cont.resumeIfActive(Result.success(it)) }
                .addOnFailureListener { cont.resumeIfActive(Result.failure(it)) }
        }
        return when {
            result.isFailure -> Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
            else -> {
                // This cannot throw, because the branch above has already handled the failure
                // case.
                val callableResult = result.getOrThrow()
                withContext(AppCoroutineDefaults.dispatcher) {
                    // Round-trip the untyped callable data through JSON to map it onto LikesDto
                    try {
                        val json = anyAdapter.toJson(callableResult.data)
                        // If decoding yields null, as it does for a literal JSON null, an empty
                        // LikesDto() is returned instead of a failure.
                        val dto = likesAdapter.fromJson(json) ?: LikesDto()
                        Result.success(dto)
                    } catch (e: Exception) {
                        Result.failure<LikesDto>(e)
                    }
                }
            }
        }
    }
}
