/*
 * Holds the feed screen's state: a Compose state with the flow now shown, a StateFlow of the
 * latest feed request, a private StateFlow of the last real request, and a StateFlow of the feed's
 * init data. requestFeed publishes every request but records only non-placeholder ones, so
 * requestLastFeed can replay the latest real one. savePrediction stamps a prediction with the
 * current time and stores it in the local database under the Unpublished feed group. It then
 * writes that feed's last-update record.
 */
package com.telvorix.alledor.feature.feed.presentation

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionTimestamp
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as an empty flow, so a collector sees no items until setActiveFeed swaps in another
     * flow.
     */
    private val _activeFeed: MutableState<Flow<*>> = mutableStateOf(emptyFlow<Any?>())
    val activeFeed: State<Flow<*>> = _activeFeed

    private val _feedRequest = MutableStateFlow<FeedRequest>(FeedRequest.None)
    val feedRequest = _feedRequest.asStateFlow()

    // Only real requests; the None and Last placeholders are skipped.
    private val _lastFeedRequest = MutableStateFlow<FeedRequest>(FeedRequest.None)

    private val _feedData = MutableStateFlow<FeedInitData?>(null)
    val feedData = _feedData.asStateFlow()


    fun clearFeed() {
        _feedData.value = null
    }

    /**
     * Every request reaches feedRequest, placeholders included; only the others update the replay
     * source.
     */
    fun requestFeed(feedRequest: FeedRequest) {
        _feedRequest.value = feedRequest
        if (feedRequest != FeedRequest.None && feedRequest != FeedRequest.Last) {
            _lastFeedRequest.value = feedRequest
        }
    }

    /**
     * Suspends until some real request has been made, then publishes it again; if there has been
     * none yet, it waits until one arrives.
     */
    suspend fun requestLastFeed() {
        requestFeed(_lastFeedRequest.filter { it != FeedRequest.None }.first())
    }

    internal val database: FeedDatabase by lazy { FeedDatabaseImpl(application) }

    fun savePrediction(prediction: Prediction, userProfile: UserProfile) {
        viewModelScope.launch {
            // The creation time is overwritten with the moment of saving.
            val predictionListing = PredictionListing(
                prediction = prediction.copy(creationTime = PredictionTimestamp.now()),
                userProfile = userProfile,
            )
            val entity =
                PredictionListingEntity.fromPredictionListing(
                    predictionListing,
                    FeedQuery.FeedGroup.Unpublished.group
                )
            // Both writes run in order on this dispatcher: the listing is inserted first, then the
            // feed's last-update record is set with time 0L.
            withContext(AppCoroutineDefaults.dispatcher) {
                database.dao.insertPredictionListing(
                    entity
                )
                database.dao.setLastUpdate(
                    updateFeedTimeEntity = UpdateFeedTimeEntity(
                        feed = userProfile.id,
                        feedGroup = FeedQuery.FeedGroup.Unpublished.group,
                        time = 0L
                    )
                )
            }
        }
    }

    fun setActiveFeed(feed: Flow<*>) {
        _activeFeed.value = feed
    }

    fun setFeed(feedInitData: FeedInitData) {
        // Throws IllegalArgumentException for an empty userId and leaves feedData unchanged.
        require(feedInitData.feedQuery.userId.isNotEmpty())
        _feedData.value = feedInitData
    }
}
