// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging). Maven Central
// serves it, but its token comes from Google Play services and Firebase Installations, which call
// Google hosts; here the registration token is made on this machine and no message arrives.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /**
     * Made anew in each process, whereas the real registration token survives restarts until it is
     * rotated.
     */
    private val localToken = "local-fcm-" + UUID.randomUUID().toString().replace("-", "")

    val token: Task<String> get() = Tasks.forResult(localToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
