/*
 * Wraps MobileAds.initialize in a cancellable suspension that uses the manager's application
 * context, with PermissionHelper passed as the completion listener that resumes it.
 */
package ads

import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.suspendCancellableCoroutine

class InitMobileAdsJob(
    private val adManager: AdConsentObserver,
) {
    suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->
        try {
            MobileAds.initialize(
                adManager.activity.applicationContext,
                PermissionHelper(continuation),
            )
        } catch (e: Exception) {
            // Resumes only while the continuation is still active, since a second resume throws.
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(e))
            }
        }
    }
}
