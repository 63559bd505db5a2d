/*
 * Runs Mobile Ads initialization on Dispatchers.IO and suspends until InitMobileAdsJob completes.
 */
package ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitAdsJob(
    private val adManager: AdConsentObserver,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            InitMobileAdsJob(adManager).run()
        }
    }
}
