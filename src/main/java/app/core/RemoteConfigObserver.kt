/*
 * Fetches Firebase Remote Config once collectManager runs the RemoteConfigManager.INSTANCE block,
 * then pushes the values into the app's remote config state. Fetching takes the first non-null
 * Remote Config instance, sets a minimum fetch interval and the bundled XML defaults, and starts
 * fetchAndActivate. The completion listener launches in the owner's scope and hands
 * updatePredictionDefaults either every activated value as a string or a one-entry error map. That
 * method updates the config, gives a still-default prediction the configured prompt and then calls
 * setManager with RemoteConfigManager.INSTANCE.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.RemoteConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NoOpAnalytics
import app.viewmodel.PredictionViewModel

class RemoteConfigObserver(
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val eventLogger: AnalyticsTrackerImpl,
    private val authViewModel: AuthViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val predictionViewModel: PredictionViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val deviceViewModel: DeviceViewModel
) : LifecycleEventObserver {

    /**
     * Drops nulls and repeated instances, so first() waits for a real Remote Config instance.
     */
    private val firebaseState = firebaseViewModel.remoteConfig.filterNotNull().distinctUntilChanged()

    private suspend fun updatePredictionDefaults(defaultsMap: Map<String, String>) {
        val predictionViewModel = predictionViewModel
        // The prediction check runs after this call returns, so defaultPrompt is read from the
        // updated config.
        withContext(AppCoroutineDefaults.scope) {
            remoteConfigViewModel.updateRemoteConfig(defaultsMap, eventLogger)
        }
        val prediction = predictionViewModel.predictionState.value
        // Only a prediction that is still the default gets the configured prompt
        if (prediction == Prediction.default) {
            predictionViewModel.setPrediction(
                prediction.copy(prompt = remoteConfigViewModel.configState.value.defaultPrompt)
            )
        }
        // Managers that wait on the remote config may run once it is applied.
        serviceManagerViewModel.setManager(RemoteConfigManager.INSTANCE)
    }

    private suspend fun fetchRemoteConfig(lifecycleOwner: LifecycleOwner) {
        val remoteConfig = firebaseState.first()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            lifecycleOwner.lifecycleScope.launch {
                // A failed fetch still reaches updatePredictionDefaults with the error map, so
                // setManager is called on success and on failure alike.
                val values = if (task.isSuccessful) {
                    remoteConfig.all.mapValues { it.value.asString() }
                } else {
                    noConfigDefaults
                }
                updatePredictionDefaults(values)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(RemoteConfigManager.INSTANCE) { fetchRemoteConfig(source) }
            }
        }
    }

    companion object {
        /**
         * The same one-entry map is the fallback for a failed fetch and, paired with
         * NoOpAnalytics, the content of defaultConfig.
         */
        val noConfigDefaults = mapOf("remote_config_error" to "No config received")
        val defaultConfig = RemoteConfig(noConfigDefaults, NoOpAnalytics)
    }
}
