// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). Maven Central serves
// it, but at start it fetches its settings from a Google host and needs a build id from the
// Crashlytics Gradle plugin; here reports, keys and the user id are kept in memory on this machine.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())
    val customKeys: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "Recorded exception", throwable)
        recordedExceptions.add(throwable)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
