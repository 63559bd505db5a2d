package app.viewmodel

import ads.DeviceState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AdViewData
import app.ui.compose.ShowPaywallEvent
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {


    private val uiState = MutableStateFlow<ViewState>(ViewState.Initial)
    val uiStateFlow = uiState.asStateFlow()

    private val feedState = MutableStateFlow(FeedStatus.Initial)
    val feedStateFlow = feedState.asStateFlow()

    private val profileState = MutableStateFlow(PremiumState())
    val profileStateFlow = profileState.asStateFlow()

    val adState = MutableStateFlow(AdViewData())
    val adStateFlow = adState.asStateFlow()

    val settingsState = MutableStateFlow(ShowPaywallEvent())
    val settingsStateFlow = settingsState.asStateFlow()

    /**
     * Has no replay, so requests made before a collector subscribes are lost.
     */
    private val updates = MutableSharedFlow<ShowAdRequest>()
    val updateEvents: SharedFlow<ShowAdRequest> = updates

    val bannerStateModel = MutableStateFlow(DeviceState.Initial)
    val bannerStateModelFlow = bannerStateModel.asStateFlow()

    fun reset() {
        uiState.update { ViewState.Initial }
    }

    /**
     * Destroys the current native ad before replacing it with an empty AdViewData.
     */
    fun destroyAd() {
        adState.update {
            // Reads adState.value instead of the lambda argument, so a retried update may destroy
            // the same ad again.
            adState.value.nativeAdViewData?.destroy()
            AdViewData()
        }
    }

    /**
     * The callback may be null; it travels inside ShowAdRequest for the collector to call.
     */
    fun updateProfile(userProfile: UserProfile, callback: ((Artwork?) -> Unit)?) {
        viewModelScope.launch {
            updates.emit(ShowAdRequest(userProfile, callback))
        }
    }
}
