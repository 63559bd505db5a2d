/*
 * Suspends until the consent form is loaded and shown if required, resuming through
 * ConsentDismissListener; a throw while starting the request resumes the caller with that failure.
 */
package ads

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentFormJob(
    private val activity: Activity,
) {
    suspend fun run() = suspendCancellableCoroutine { continuation ->
        try {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentDismissListener(continuation),
            )
        } catch (e: ExceptionInInitializerError) {
            // ExceptionInInitializerError is an Error, so the Exception catch below would miss it.
            continuation.resumeIfActive(Result.failure(e))
        } catch (e: Exception) {
            continuation.resumeIfActive(Result.failure(e))
        }
    }
}
