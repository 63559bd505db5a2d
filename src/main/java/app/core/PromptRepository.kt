/*
 * A lifecycle observer that holds view models, an analytics tracker and two validators for its
 * launched block to use. Only ON_CREATE does anything: it launches a LifecycleLaunchBlock with
 * this repository and the source in the source's lifecycle scope. The work therefore starts once
 * for each creation of the observed owner and is cancelled along with that scope. Every other
 * event is ignored.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.ApiService
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.validation.UrlValidator
import com.telvorix.alledor.domain.use_case.PromptValidator
import kotlinx.coroutines.launch

class PromptRepository(
    val inputValidationViewModel: InputValidationViewModel,
    val predictionViewModel: PredictionViewModel,
    val appRemoteDataViewModel: ApiService,
    val profileViewModel: ProfileViewModel,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val authViewModel: AuthViewModel,
    val ephemeralDataViewModel: AttributesViewModel,
    val deviceViewModel: DeviceViewModel,
    val serviceManagerViewModel: AdManagerViewModel,
    eventLogger: AnalyticsTrackerImpl
) : LifecycleEventObserver {
    /**
     * The concrete tracker is exposed only through the AnalyticsTracker interface.
     */
    val eventLogger: AnalyticsTracker = eventLogger

    /**
     * Both validators are created new for each instance, not passed in.
     */
    val promptValidator = PromptValidator()

    val imageValidator = UrlValidator()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(
                block = LifecycleLaunchBlock(
                    this,
                    source
                )
            )
        }
    }
}
