// Stand-in for Firebase Installations (com.google.firebase:firebase-installations). Maven Central
// serves it, but it registers each installation with a Google host; here the installation id is
// made once on this machine.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {

    /**
     * Made anew in each process, whereas the real installation id persists across app launches.
     */
    private val installationId = UUID.randomUUID().toString().replace("-", "").take(22)

    val id: Task<String> get() = Tasks.forResult(installationId)

    companion object {
        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
