/*
 * Exposes, as Compose state, a paged stream of the profiles who liked a chosen prediction.
 * onGetLikes builds a pager whose source is the database query for that prediction and whose
 * remote mediator refreshes the same table. Each stored like is then mapped to its user profile.
 * The state starts as a flow that emits nothing and is replaced with a new flow on each call.
 */
package com.telvorix.alledor.feature.likes.presentation

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.likes.data.local.LikesDatabase
import com.telvorix.alledor.feature.likes.repository.LikesApiImpl
import com.telvorix.alledor.feature.likes.repository.LikesDatabaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LikesViewModel(application: Application) : AndroidViewModel(application) {
    private val _likes: MutableState<Flow<PagingData<UserProfile>>> =
        mutableStateOf(flow {})
    val likes: State<Flow<PagingData<UserProfile>>> = _likes

    /**
     * Built on first use, which is inside onGetLikes.
     */
    private val likesDatabase: LikesDatabase by lazy {
        LikesDatabaseImpl(application)
    }
    private val api = LikesApiImpl()

    @OptIn(ExperimentalPagingApi::class)
    fun onGetLikes(predictionListing: PredictionListing) {
        val predictionId = predictionListing.prediction.id
        _likes.value =
            Pager(
                PagingConfig(pageSize = 1),
                remoteMediator = LikesRemoteMediator(
                    api,
                    likesDatabase,
                    predictionId,
                ),
            ) {
                likesDatabase.dao.getLikes(predictionId)
            }.flow.map { pagingData ->
                pagingData.map { it.userProfile }
            }
    }
}
