/*
 * Shows the controller's current ad and waits until the deferred is completed. It then runs
 * RewardedAdShowLambda on the main dispatcher with the ad, profile, activity and controller.
 */
package ads

import android.app.Activity
import app.core.AdController
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ==== FUNCTION ====
internal suspend fun CoroutineScope.profileAd(
    adSource: AdController,
    profile: UserProfile,
    activity: Activity,
): Any? {
    // With no current ad it returns null at once, and nothing is launched.
    val loadedAd = adSource.currentAd ?: return null
    val deferred = CompletableDeferred<Any?>()
    launch { showAdCoroutine(adSource, loadedAd, deferred) }
    // The only holder of deferred here is showAdCoroutine; until it is completed, this call does
    // not return.
    deferred.await()
    withContext(Dispatchers.Main, RewardedAdShowLambda(loadedAd, profile, activity, adSource, null))
    // Unit here, unlike the null returned on the no-ad path.
    return Unit
}
