/*
 * Loads and shows an ad by one of two paths chosen by kind: 0 picks the interstitial path, and any
 * other value picks the profile-ad path. loadAd steps the shared state holder from loading to
 * ready or error, runs the matching load coroutine on the main dispatcher and keeps the ad in
 * loadedAd. showAd hands this controller to a job that runs in a child coroutine scope. The state
 * property reads the same holder.
 */
package app.core

import adcontent.AdContent
import ads.AdProvider
import ads.AdStateError
import ads.AdStateLoading
import ads.AdStateReady
import ads.ProfileAdCoroutine
import ads.ProfileAdLoadCoroutine
import ads.ProfileAdLoadFailure
import ads.ProfileAdLoadSuccess
import android.app.Activity
import com.telvorix.alledor.domain.model.AdData
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import providers.ProviderMapper
import app.viewmodel.AnalyticsTracker
import viewmodel.InterstitialLoadFailedEvent
import app.viewmodel.InterstitialLoadedEvent
import app.viewmodel.MainViewModel
import viewmodel.ProfileAdLoadFailedEvent
import viewmodel.ProfileAdLoadedEvent
import viewmodel.ProfileAdReady

class AdController(
    private val adData: AdData,
    private val eventLogger: AnalyticsTracker,
    private val adViewModel: MainViewModel,
    private val kind: Int
) : AdProvider {

    /**
     * Holds the last loaded ad from either path, typed Any so both ad types fit; it is reset to
     * null when a load fails.
     */
    private var loadedAd: Any? = null
    private val stateHolder = ProviderMapper(17)

    /**
     * Returns only once the started job and any coroutines it launches in the coroutineScope have
     * completed.
     */
    override suspend fun showAd(activity: Activity, user: UserProfile) {
        when (kind) {
            0 -> coroutineScope {
                InterstitialAdJob(
                    controller = this@AdController,
                    activity = activity
                ).run(this)
            }

            else -> coroutineScope {
                ProfileAdCoroutine(this@AdController, user, activity).run(this)
            }
        }
    }

    override fun getAd(): AdContent {
        TODO("Not yet implemented")
    }

    override fun dismissAd(activity: Activity) {
    }

    private fun attachActivity(activity: Activity) {

    }

    private fun detachActivity(activity: Activity) {

    }

    override suspend fun loadAd(activity: Activity) {
        when (kind) {
            0 -> {
                // Loading is published before the ad id is read and the load starts, so observers
                // see the load begin.
                stateHolder.update(AdStateLoading)
                val adId = adData.getAdId(activity)
                when (
                    val result = withContext(
                        Dispatchers.Main
                    ) {
                        // Runs on the main dispatcher; the returned result picks the branch below,
                        // and work resumes in the caller's context afterwards.
                        LoadAdCoroutine(activity, adId, this@AdController).run(this)
                    }
                ) {
                    is AdLoadSuccess -> {
                        loadedAd = result.interstitialAd
                        eventLogger.logEvent(InterstitialLoadedEvent)
                        stateHolder.update(AdStateReady)
                    }

                    is AdLoadFailure -> {
                        // Clearing here keeps an ad from an earlier load from outliving a failed
                        // reload.
                        loadedAd = null
                        eventLogger.logEvent(InterstitialLoadFailedEvent(result.error.reason))
                        stateHolder.update(AdStateError)
                    }
                }
            }

            else -> {
                stateHolder.update(AdStateLoading)
                val adId = adData.getAdId(activity)
                when (
                    val result = withContext(
                        Dispatchers.Main
                    ) {
                        ProfileAdLoadCoroutine(activity, adId, this@AdController).run(this)
                    }
                ) {
                    is ProfileAdLoadSuccess -> {
                        loadedAd = result.ad
                        // Only the profile path sets the view model's adState, and it does so
                        // before logging and before the holder turns ready.
                        adViewModel.adState.value = ProfileAdReady
                        eventLogger.logEvent(ProfileAdLoadedEvent)
                        stateHolder.update(AdStateReady)
                    }

                    is ProfileAdLoadFailure -> {
                        loadedAd = null
                        eventLogger.logEvent(ProfileAdLoadFailedEvent(result.error.reason))
                        stateHolder.update(AdStateError)
                    }
                }
            }
        }
    }

    override val state get() = stateHolder.state
}
