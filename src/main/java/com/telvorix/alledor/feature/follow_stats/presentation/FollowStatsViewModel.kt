package com.telvorix.alledor.feature.follow_stats.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the follow stats of the viewed profile and of the signed-in user, and passes follow
 * requests on to their collector.
 */
class FollowStatsViewModel : ViewModel() {
    private val _state: MutableState<FollowStatsState> = mutableStateOf(FollowStatsState())
    /**
     * Exposed as read-only Compose State, so only this class writes _state.
     */
    val state: State<FollowStatsState> = _state

    /**
     * Starts as empty stats, so collectors get a value before any stats load.
     */
    private val _userFollowStats = MutableStateFlow(FollowStats())
    val userFollowStats: StateFlow<FollowStats> = _userFollowStats.asStateFlow()

    /**
     * No replay: a request made while nobody collects is lost.
     */
    private val _followRequests = MutableSharedFlow<FollowRequest>()
    val followRequests: SharedFlow<FollowRequest> = _followRequests.asSharedFlow()

    fun setUserFollowStats(followStats: FollowStats) {
        // A StateFlow skips a value equal to its current one, so setting equal stats again does
        // not notify collectors.
        _userFollowStats.value = followStats
    }

    fun setFollowRequest(followRequest: FollowRequest) {
        // emit suspends until every current collector has taken the request, which is why it runs
        // in viewModelScope. The launch is cancelled when the ViewModel is cleared.
        viewModelScope.launch { _followRequests.emit(followRequest) }
    }
}
