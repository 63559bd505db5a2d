package app.core

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class FailureLogger(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Zero sends the exception to Crashlytics; every other kind only writes it to the log.
        when (kind) {
            0 -> com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)

            else -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
        }
    }
}
