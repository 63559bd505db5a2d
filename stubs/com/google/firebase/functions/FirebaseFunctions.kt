// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions), which Maven
// Central does not serve: each callable the app calls is answered on this machine by
// LocalCallables, from the data in the Firestore stand-in.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.concurrent.TimeUnit

class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val shared by lazy { FirebaseFunctions() }

        @JvmStatic
        fun getInstance(): FirebaseFunctions = shared
    }
}

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()

class HttpsCallableReference internal constructor(private val name: String) {

    private var timeout: Long = 70_000

    fun setTimeout(timeout: Long, units: TimeUnit) {
        this.timeout = units.toMillis(timeout)
    }

    fun call(): Task<HttpsCallableResult> = call(null)

    fun call(data: Any?): Task<HttpsCallableResult> = try {
        // Data must be a map or null here; the real callable also accepts lists and primitive
        // values.
        Tasks.forResult(HttpsCallableResult(LocalCallables.call(name, data as Map<*, *>?)))
    } catch (e: FirebaseFunctionsException) {
        Tasks.forException(e)
    }
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException internal constructor(message: String, val code: Code) :
    com.google.firebase.FirebaseException(message) {
    enum class Code { NOT_FOUND, INVALID_ARGUMENT }
}
