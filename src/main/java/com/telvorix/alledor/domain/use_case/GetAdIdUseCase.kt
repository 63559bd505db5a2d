/*
 * Reads the device advertising ID on the app's coroutine dispatcher and returns a fixed
 * placeholder string if the lookup throws or gives no ID.
 */
package com.telvorix.alledor.domain.use_case

import androidx.activity.ComponentActivity
import app.core.AppCoroutineDefaults
import app.viewmodel.AnalyticsTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.withContext

class GetAdIdUseCase {
    suspend fun getAdId(activity: ComponentActivity, eventLogger: AnalyticsTracker): String =
        withContext(AppCoroutineDefaults.dispatcher) {
            // A thrown error is reported to the tracker before the fallback. A null id also falls
            // back, through the elvis operator, but is not reported.
            runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(activity).id
            }.getOrElse {
                eventLogger.reportError(it, "GetAdId")
                BAD_AD_ID
            } ?: BAD_AD_ID
        }

    companion object {
        const val BAD_AD_ID = "00000000-0000-0000-0000-00000000000"
    }
}
