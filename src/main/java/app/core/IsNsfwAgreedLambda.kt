/*
 * Reads the first UserPreferences emitted by the preferences flow and returns its isAgreeNSFW
 * flag.
 */
package app.core

import com.telvorix.alledor.domain.model.UserPreferences
import kotlinx.coroutines.flow.first

class IsNsfwAgreedLambda(val settingsHolder: PredictionCoordinator) {
    suspend fun invoke(): Boolean {
        val settingsKey = settingsHolder.preferences.userPreferences
        val refWrapper = SwitchableFlow(settingsKey, 0)
        // first suspends until one value arrives and throws NoSuchElementException if the flow
        // completes without emitting.
        val flowResult = refWrapper.first()
        val rawResult = flowResult as UserPreferences
        return rawResult.isAgreeNSFW
    }
}
