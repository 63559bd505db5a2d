/*
 * Drives an interstitial ad. loadAd only stores an InterstitialLoadJob, and getAd runs that job.
 * On success the load callback sets showJob, which showAd invokes. Calls must go loadAd, then
 * getAd, then showAd once loading has succeeded; until then showAd does nothing because showJob is
 * null. Load progress is published through adState's stateFlow.
 */
package ads

import android.app.Activity
import app.state.ProviderMapper
import app.ui.compose.AdViewData
import app.viewmodel.AnalyticsTracker
import app.viewmodel.MainViewModel
import com.telvorix.alledor.domain.model.AdData
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.StateFlow

class InterstitialAdController(
    private val adData: AdData,
    val eventLogger: AnalyticsTracker,
    private val adViewModel: MainViewModel
) : AdController {

    /**
     * Set by InterstitialLoadCallback on success and cleared on failure, so null means no ad is
     * ready to show.
     */
    var showJob: InterstitialShowJob? = null
    /**
     * A no-op until loadAd replaces it, so calling getAd before loadAd requests nothing.
     */
    private var loadJob: suspend () -> Unit = {}
    val adState = ProviderMapper(17)

    override suspend fun showAd(activity: Activity, userProfile: UserProfile) {
        showJob?.invoke(activity)
    }

    override val adViewData: AdViewData
        get() = TODO("Not yet implemented")

    override fun loadAd(activity: Activity) {
        loadJob = InterstitialLoadJob(this, adData, activity)
    }

    override suspend fun getAd(activity: Activity) {
        loadJob.invoke()
    }

    override val state: StateFlow<AdLoadState>
        get() = adState.stateFlow
}
