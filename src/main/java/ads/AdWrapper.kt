/*
 * Implements AdController in one of two modes chosen by the constructor. In mode 0, show and get
 * throw, and load reports progress through a ProviderMapper state flow. In mode 1, the wrapper
 * exposes an AdData's ad unit and stays idle. Dismiss and the activity hooks do nothing in either
 * mode.
 */
package ads

import adview.AdViewData
import adview.AdViewType
import android.app.Activity
import com.telvorix.alledor.domain.model.AdData
import com.telvorix.alledor.domain.model.UserProfile
import holder.ProviderMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.viewmodel.AnalyticsTracker
import app.viewmodel.MainViewModel

class AdWrapper : AdController {
    // 0: ad that always fails, 1: ad backed by AdData
    private val mode: Int
    /**
     * Holds a ProviderMapper in mode 0 and the AdData in mode 1; the casts below depend on mode
     * matching this.
     */
    private val data: Any

    constructor(
        data: AdData,
        eventLogger: AnalyticsTracker,
        adViewModel: MainViewModel
    ) {
        mode = 0
        this.data = ProviderMapper(17)
    }

    constructor(adData: AdData) {
        mode = 1
        data = adData
    }

    override suspend fun showAd(activity: Activity, profile: UserProfile) {
        if (mode == 0) {
            throw Exception("showAd This is a buggy ad")
        }
    }

    override fun getAd(): AdViewData {
        if (mode == 0) {
            throw Exception("getAd This is a buggy ad")
        }
        return AdViewData(AdViewType.AD_DATA, adUnitId = (data as AdData).adUnitId)
    }

    override fun dismissAd(activity: Activity) {

    }

    /**
     * In mode 0, this publishes TextRowContent, waits 15 seconds, then publishes loadingDone, so
     * getState collectors see the whole loading phase. In mode 1 it returns at once.
     */
    override suspend fun loadAd(activity: Activity) {
        if (mode == 0) {
            val mapper = data as ProviderMapper
            mapper.update(TextRowContent)
            delay(15_000)
            mapper.update(loadingDone)
        }
    }

    override fun getState(): Flow<StateFlowEnum> {
        if (mode == 0) {
            return (data as ProviderMapper).state
        }
        // In mode 1 the state flow emits IdleState once and completes.
        return flowOf(IdleState)
    }

    private fun onPauseActivity(activity: Activity) {

    }

    private fun onDestroyActivity(activity: Activity) {

    }
}
