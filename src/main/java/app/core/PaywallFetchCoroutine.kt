/*
 * Loads a paywall by id through SelnodexUseCase and returns the Result unchanged, whether it
 * succeeded or failed.
 */
package app.core

import com.selnodex.models.SelnodexPaywall
import com.telvorix.alledor.domain.use_case.SelnodexUseCase

suspend fun PaywallObserver.fetchPaywall(paywallId: String): Result<SelnodexPaywall?> {
    // The cast throws ClassCastException if useCase is not a SelnodexUseCase.
    val useCase = useCase as SelnodexUseCase
    val result = useCase.getPaywall(paywallId)
    val e = result.exceptionOrNull()
    if (e != null) {
        val message = e.message
        // failures whose message contains "Code: 404" are not reported
        if (message == null || !message.contains("Code: 404")) {
            // reporter must be non-null here. A null message is still reported, for example id p1
            // gives "id: p1 error: null".
            reporter!!.reportError(Error("id: $paywallId error: ${e.message}"), "PaywallManager")
        }
    }
    return result
}
