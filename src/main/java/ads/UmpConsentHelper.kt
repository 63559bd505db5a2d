/*
 * Turns the UMP consent callbacks into suspend calls and starts the Mobile Ads SDK once consent is
 * settled. updateConsentInfo first refreshes consent information. If that succeeds, it shows the
 * form when required on the main thread. Only when no form error comes back does it call
 * MobileAds.initialize on the IO dispatcher. Failures at each step are reported to the
 * AnalyticsTracker under their own tag.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.telvorix.alledor.domain.use_case.resumeIfActive
import app.viewmodel.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class UmpConsentHelper {

    suspend fun updateConsentInfo(activity: Activity, logger: AnalyticsTracker) {
        // A failure here comes only from an exception thrown while building or sending the
        // request; the form step and SDK start are then skipped.
        val result = requestConsentInfoUpdate2(activity)
        if (result.isSuccess) {
            loadAndShowConsentForm(activity, logger)
        } else {
            result.exceptionOrNull()?.let { logger.reportError(it, "ConsentInfoUpdate") }
        }
    }

    /**
     * Runs on the main dispatcher because the form is shown over the activity. A null form error,
     * including when no form was needed, gives success; otherwise the failure carries the error's
     * message.
     */
    suspend fun checkConsentStatus(activity: Activity): Result<Unit> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Result<Unit>> { cont ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                cont.resumeIfActive(
                    if (formError == null) Result.success(Unit) else Result.failure(Exception(formError.message))
                )
            }
        }
    }

    private suspend fun requestConsentInfoUpdate2(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            try {
                // Marks the user as not under the age of consent for this request.
                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

                UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                    activity,
                    params,
                    { cont.resume(Result.success(Unit)) }, // success
                    { cont.resume(Result.success(Unit)) }   // error -> resume safely
                )

            } catch (e: ExceptionInInitializerError) {
                // ExceptionInInitializerError is an Error, not an Exception, so it needs its own
                // catch to become a failure result.
                cont.resumeIfActive(Result.failure(e))
            } catch (e: Exception) {
                cont.resumeIfActive(Result.failure(e))
            }

        }

    /**
     * On failure the error is logged and the SDK is not started.
     */
    suspend fun loadAndShowConsentForm(activity: Activity, logger: AnalyticsTracker) {
        checkConsentStatus(activity).fold(
            onFailure = {
                logger.reportError(it, "LoadAndShowConsentForm")
            },
            onSuccess = {
                withContext(Dispatchers.IO) {
                    showForm(activity)
                }
            }
        )
    }

    /**
     * Consent is settled, so the Mobile Ads SDK is started; off the main thread, as in Google's
     * consent sample.
     */
    private fun showForm(activity: Activity) {
        // The completion listener is empty, so nothing here waits for the SDK's initialization
        // status.
        MobileAds.initialize(activity) {}
    }
}
