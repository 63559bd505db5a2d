/*
 * Holds screen state for ads, notifications, premium and paywall in state flows, plus a shared
 * flow of ShowAdRequest events. Private MutableStateFlows are exposed only through read-only
 * views, while adState, settingsState and bannerStateModel stay public and mutable, so outside
 * code can write them directly. updateProfile emits requests that collectors of updateEvents
 * receive. destroyAd releases the native ad held in adState before resetting it.
 */
package app.viewmodel

import ads.HouseAdViewData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AdViewData
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {


    private val uiState = MutableStateFlow<InterstitialAdState>(InterstitialAdState.DEFAULT)
    val uiStateFlow = uiState.asStateFlow()

    private val feedState = MutableStateFlow(NotificationState.DEFAULT)
    val feedStateFlow = feedState.asStateFlow()

    private val profileState = MutableStateFlow(PremiumState())
    val profileStateFlow = profileState.asStateFlow()

    val adState = MutableStateFlow(AdViewData())
    val adStateFlow = adState.asStateFlow()

    val settingsState = MutableStateFlow(PaywallState())
    val settingsStateFlow = settingsState.asStateFlow()

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, and otherwise it
     * suspends until every collector has taken it.
     */
    private val updates = MutableSharedFlow<ShowAdRequest>()
    val updateEvents: SharedFlow<ShowAdRequest> = updates

    val bannerStateModel = MutableStateFlow(HouseAdViewData.EMPTY)
    val bannerStateModelFlow = bannerStateModel.asStateFlow()

    fun reset() {
        uiState.update { InterstitialAdState.DEFAULT }
    }

    fun destroyAd() {
        // The lambda ignores its argument and reads adState.value instead, destroying the current
        // native ad before swapping in an empty AdViewData.
        adState.update {
            adState.value.nativeAdViewData?.destroy()
            AdViewData()
        }
    }

    /**
     * The mode travels inside ShowAdRequest for the collector to act on.
     */
    fun updateProfile(userProfile: UserProfile, mode: ProfileUpdateMode) {
        // Launching in viewModelScope lets this non-suspending call emit, and the launched emit is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            updates.emit(ShowAdRequest(userProfile, mode))
        }
    }
}
