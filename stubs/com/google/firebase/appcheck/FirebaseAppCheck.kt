// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which Maven Central does
// not serve: no attestation service is reached; the token is made on this machine.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AppCheckProviderFactory

class AppCheckToken internal constructor(val token: String, val expireTimeMillis: Long)

class FirebaseAppCheck private constructor() {

    private var factory: AppCheckProviderFactory? = null
    private var tokenAutoRefreshEnabled = false

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory, isTokenAutoRefreshEnabled: Boolean) {
        this.factory = factory
        tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled
    }

    /**
     * forceRefresh and the installed factory are ignored; each call makes the same token, expiring
     * 3,600,000 ms (one hour) after the call.
     */
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> =
        Tasks.forResult(AppCheckToken("local-app-check-token", System.currentTimeMillis() + 3_600_000L))

    companion object {
        private val shared by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}
