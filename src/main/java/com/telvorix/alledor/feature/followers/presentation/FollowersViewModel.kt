/*
 * Holds the followers and following paging flows as Compose state, together with the user ids last
 * requested for each list. Ids are pushed in through onGetFollowers and onGetFollowing, and the
 * flows are supplied from outside through the set methods; nothing here builds or collects them.
 */
package com.telvorix.alledor.feature.followers.presentation

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.paging.PagingData
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class FollowersViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The placeholder flow emits nothing, so the list stays empty until a real flow is set.
     */
    private val _followers: MutableState<Flow<PagingData<UserProfile>>> = mutableStateOf(flow { })
    val followers: State<Flow<PagingData<UserProfile>>> = _followers

    private val _following: MutableState<Flow<PagingData<UserProfile>>> = mutableStateOf(flow { })
    val following: State<Flow<PagingData<UserProfile>>> = _following

    private val _followersId: MutableStateFlow<String?> = MutableStateFlow("")
    val followersId: StateFlow<String?> = _followersId.asStateFlow()

    private val _followingId: MutableStateFlow<String?> = MutableStateFlow("")
    val followingId: MutableStateFlow<String?> = _followingId

    fun onGetFollowers(userId: String) {
        // A StateFlow ignores an equal value, so requesting the same user again emits nothing new.
        _followersId.value = userId
    }

    fun onGetFollowing(userId: String) {
        _followingId.value = userId
    }

    fun setFollowers(followers: Flow<PagingData<UserProfile>>) {
        _followers.value = followers

    }

    fun setFollowing(followers: Flow<PagingData<UserProfile>>) {
        _following.value = followers
    }
}
