/*
 * Runs a single ad request for one profile; cancellation ends it quietly, and any other exception
 * goes to the manager's error reporter instead of propagating.
 */
package ads

import app.viewmodel.ShowAdRequest
import java.util.concurrent.CancellationException

class AdRequestJob(
    private val adManager: AdConsentObserver,
    private val adRequest: ShowAdRequest,
) {
    suspend fun run() {
        try {
            adManager.requestAdForProfile(adRequest)
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            adManager.errorReporter.reportError(e, "AdRequestJob")
        }
    }
}
