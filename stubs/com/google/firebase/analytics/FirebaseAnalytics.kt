// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics). Maven Central
// serves it, but it brings the real Firebase Installations, whose start-up registration calls a
// Google host; here events are kept in memory on this machine and nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseAnalytics private constructor() {

    class Event internal constructor(val name: String, val params: Bundle?)

    /** Events logged while collection is enabled, oldest first. */
    val events: MutableList<Event> = java.util.Collections.synchronizedList(ArrayList())

    var collectionEnabled = true
        private set

    private val instanceId = UUID.randomUUID().toString().replace("-", "")

    /** An id made once on this machine. */
    val appInstanceId: Task<String?> get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(Event(name, params))
    }

    /**
     * Kept only in memory, starting true at each launch; the SDK persists this setting across app
     * sessions.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared

        internal fun getInstance(): FirebaseAnalytics = shared
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
