/*
 * A lifecycle observer that, on ON_CREATE, keeps the ApiService state flows filled with app remote
 * data, models, styles, blocked words and suggestions. Every load goes through a RemoteDataUseCase
 * built from the Firebase datasource and read with first() at the start of each step. Cached app
 * data is published first and then replaced from the cloud when it is stale or unreadable. Two
 * coroutines in the owner's lifecycleScope drive the work: one reruns the full sequence for each
 * device state value, and the other reloads styles and models for each refresh request.
 */
package ads

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AdManagerViewModel
import app.core.AppRemoteDataKey
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.ApiService
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.use_case.AppRemoteDataResult
import com.telvorix.alledor.domain.use_case.CacheDatabaseImpl
import com.telvorix.alledor.domain.use_case.RemoteDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Context must be non-null when the first datasource value is mapped, because each
 * RemoteDataUseCase gets CacheDatabaseImpl(context!!).
 */
@Suppress("LongParameterList")
class AppRemoteDataManager(
    private val context: Context?,
    private val appDataViewModel: ApiService,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val deviceViewModel: DeviceViewModel,
    eventLogger: AnalyticsTrackerImpl,
    firebaseViewModel: FirebaseViewModel
) : LifecycleEventObserver {
    /**
     * The constructor argument is kept only through the AnalyticsTracker interface.
     */
    private val eventLogger: AnalyticsTracker = eventLogger

    // Remote data use case built from each value of the Firebase flow
    private val useCaseFlow: Flow<RemoteDataUseCase> = firebaseViewModel.datasource(this.eventLogger)
        .map { RemoteDataUseCase(it, this.eventLogger, CacheDatabaseImpl(context!!)) }
        .distinctUntilChanged()

    /**
     * Writes each emitted list to blockedWords, and the call returns only when the use case flow
     * completes, so later steps in the sequence wait for it.
     */
    private suspend fun refreshBlockedWords(success: Boolean) {
        useCaseFlow.first().getBlockedWords(success).collect {
            appDataViewModel.blockedWords.value = it
        }
    }

    /**
     * Same pattern as refreshBlockedWords, writing into models.
     */
    private suspend fun refreshModels(success: Boolean) {
        useCaseFlow.first().getModels(success).collect {
            appDataViewModel.models.value = it
        }
    }

    /**
     * Same pattern, writing into styleTemplates.
     */
    private suspend fun refreshStyles(success: Boolean) {
        useCaseFlow.first().getStyles(success).collect {
            appDataViewModel.styleTemplates.value = it
        }
    }

    /**
     * Takes no flag, unlike the other refreshes, and writes into suggestions.
     */
    private suspend fun refreshSuggestions() {
        useCaseFlow.first().getSuggestions().collect {
            appDataViewModel.suggestions.value = it
        }
    }

    /**
     * With lastUpdated at 1_000_000_000 and a current time of 1_086_400_001, the sum 1_086_400_000
     * is below the current time, so a cloud update runs. One millisecond earlier, the cached value
     * stays in use.
     */
    private suspend fun updateRemoteAppData() {
        val useCase = useCaseFlow.first()
        when (val result = useCase.getCachedAppRemoteData()) {
            is AppRemoteDataResult.Success -> {
                // Cached data is published before any cloud fetch, so observers have a value while
                // the fetch runs.
                appDataViewModel.appRemoteDataFlow.value = result.appRemoteData
                // Cached data older than one day is refreshed from the cloud
                if (result.lastUpdated + 86_400_000 < System.currentTimeMillis()) {
                    updateFromCloud(result.appRemoteData)
                }
            }

            is AppRemoteDataResult.Error -> {
                eventLogger.reportError(result.e, "AppRemoteDataManager.updateRemoteAppData")
                // If the cache cannot be read, the cloud call starts from a default AppRemoteData
                // instead.
                updateFromCloud(AppRemoteData())
            }
        }
    }

    /**
     * Passes the current data to the use case, which fetches and caches. On error the flow keeps
     * its previous value.
     */
    private suspend fun updateFromCloud(appRemoteData: AppRemoteData) {
        val useCase = useCaseFlow.first()
        when (val result = useCase.getCloudAppRemoteDataAndCache(appRemoteData)) {
            is AppRemoteDataResult.Success -> {
                appDataViewModel.appRemoteDataFlow.value = result.appRemoteData
            }

            is AppRemoteDataResult.Error -> {
                eventLogger.reportError(result.e, "AppRemoteDataManager.updateFromCloud")
            }
        }
    }

    /**
     * Only ON_CREATE starts work, and both coroutines end when the source's lifecycleScope is
     * cancelled.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch { serviceManagerViewModel.collectManager(AppRemoteDataKey.key) {
                // Each device flag value reruns the whole refresh sequence in order, passing the
                // flag to the refreshes that take it.
                deviceViewModel.state.map { it.value }.collect {
                    updateRemoteAppData()
                    refreshModels(it)
                    refreshStyles(it)
                    refreshBlockedWords(it)
                    refreshSuggestions()
                }
            } }
            // Runs alongside the first coroutine, so a refresh request can overlap a running
            // sequence.
            source.lifecycleScope.launch {
                // Each refresh request reloads styles and models from the cloud, skipping the cache.
                appDataViewModel.refreshRequests.collect {
                    // false is passed directly, so these reloads do not depend on the device flag.
                    refreshStyles(false); refreshModels(false)
                }
            }
        }
    }
}
