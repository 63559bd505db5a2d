/*
 * Calls the getUsers HTTPS callable function with a user name and turns its task callbacks into a
 * suspended Result. The untyped response is then converted to UsersDto. It is first written back
 * to JSON with a plain adapter, then parsed with a reflection-based Kotlin adapter. Call errors
 * and parse errors are each reported to the analytics tracker under their own tag and returned as
 * failures, while invalid input throws instead.
 */
package com.telvorix.alledor.feature.users.repository

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.viewmodel.AnalyticsTracker
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase
import com.telvorix.alledor.domain.use_case.resumeIfActive
import com.telvorix.alledor.feature.users.data.remote.UsersApi
import com.telvorix.alledor.feature.users.remote.dto.UsersDto
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UsersApiImpl(
    private val functions: FirebaseFunctions = FirebaseFunctions.getInstance(),
    internal val eventLogger: AnalyticsTracker = FireBaseAnalyticsUseCase()
) : UsersApi {
    /**
     * Plain adapter used only to write the callable's untyped data out as JSON text.
     */
    private val anyAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)
    private val usersAdapter: JsonAdapter<UsersDto> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(UsersDto::class.java)

    override suspend fun getUsers(userId: String): Result<UsersDto> {
        // These checks throw IllegalArgumentException rather than returning a failure, so "" and
        // "@x" never reach the network.
        require(userId.isNotEmpty())
        require(userId[0] != '@')
        return suspendCancellableCoroutine<Result<HttpsCallableResult>> { cont ->
            functions
                .getHttpsCallable("getUsers")
                .call(hashMapOf("userName" to userId))
                .addOnSuccessListener { result ->
                    cont.resumeIfActive(Result.success(result))
                }
                .addOnFailureListener { e ->
                    cont.resume(Result.failure(e))
                    eventLogger.reportError(e, "GetUsers")
                }
        }.let {
            when {
                it.isFailure -> {
                    // exceptionOrNull is non-null whenever isFailure holds, so the fallback
                    // exception is only defensive.
                    Result.failure(
                        it.exceptionOrNull()
                            ?: Exception("Unknown error")
                    )
                }

                else -> {
                    val callResult = it.getOrThrow()
                    try {
                        // Round-tripping through JSON lets the typed adapter map the callable's
                        // untyped maps and lists onto UsersDto fields.
                        val json = anyAdapter.toJson(callResult.data)
                        // A JSON null response gives an empty UsersDto rather than a failure.
                        usersAdapter.fromJson(json)?.let { dto -> Result.success(dto) }
                            ?: Result.success(UsersDto())
                    } catch (e: Exception) {
                        // Parse errors, such as mismatched field types, are reported under a
                        // separate tag from call errors.
                        eventLogger.reportError(e, "GetUsers.Parse")
                        Result.failure(e)
                    }
                }
            }
        }
    }
}
