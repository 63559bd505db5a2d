/*
 * Holds prediction screen state as StateFlows and one-off events as SharedFlows, each mutable flow
 * paired with a read-only view. Setters assign state synchronously, while the emit methods launch
 * on viewModelScope, so callers never suspend. The mutable flows are public, so helpers such as
 * PredictionEmitter and SelectionEmitter emit into them directly.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.FlowTransform
import app.ui.compose.AddPredictionEvent
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PredictionViewModel(
    app: Application
) : AndroidViewModel(app) {

    // listing
    val listingState = MutableStateFlow(PredictionListing())
    /**
     * A StateFlow always holds a value and conflates, so collectors see only the latest listing,
     * and assigning a value equal to the current one emits nothing.
     */
    val listingFlow = listingState.asStateFlow()

    // prediction
    val predictionState = MutableStateFlow(Prediction())
    val predictionFlow = predictionState.asStateFlow()

    // detail state
    val detailState = MutableStateFlow(Prediction())
    val detailFlow = detailState.asStateFlow()

    val searchListingState = MutableStateFlow(PredictionListing())
    val searchListingFlow = searchListingState.asStateFlow()

    // actions
    val actionEvents = MutableSharedFlow<PredictionAction>()
    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer: an event emitted
     * with no active collector is lost, and otherwise emit suspends until every collector takes
     * it.
     */
    val actionEventsFlow = actionEvents.asSharedFlow()

    // predictions
    val predictionEvents = MutableSharedFlow<Prediction>()
    val predictionEventsFlow = predictionEvents.asSharedFlow()

    // selections
    val selectionEvents = MutableSharedFlow<ImageSelection>()
    val selectionEventsFlow = selectionEvents.asSharedFlow()

    // list events
    val listEvents = MutableSharedFlow<PredictionListing>()
    val listEventsFlow = listEvents.asSharedFlow()

    // list updates
    val listUpdates = MutableSharedFlow<List<*>?>()
    val listUpdatesFlow = listUpdates.asSharedFlow()

    // refresh events
    val refreshEvents = MutableSharedFlow<List<*>?>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()

    // user state
    val userState = MutableStateFlow(AddPredictionEvent.INSTANCE)
    val userStateFlow = userState.asStateFlow()

    // derived from the listing flow
    val authStatus = FlowTransform(listingFlow.map { it.prediction.estimate }.distinctUntilChanged(), 27)

    fun launchAction(predictionAction: PredictionAction) {
        // Launching in viewModelScope keeps this method non-suspending; the coroutine is
        // cancelled, and a pending event dropped, once the view model is cleared.
        viewModelScope.launch {
            actionEvents.emit(predictionAction)
        }
    }

    fun setPrediction(prediction: Prediction) {
        // Collectors of predictionFlow see the new value unless it equals the current one.
        predictionState.value = prediction
    }

    /**
     * Same delivery rules as launchAction, on the selection stream.
     */
    fun selectImage(imageSelection: ImageSelection) {
        // Delegates to SelectionEmitter, which emits on selectionEvents directly.
        viewModelScope.launch { SelectionEmitter(this@PredictionViewModel, imageSelection).emitSelection() }
    }

    fun setListing(predictionListing: PredictionListing) {
        searchListingState.value = predictionListing
    }

    fun publishList(items: List<*>?) {
        viewModelScope.launch {
            listUpdates.emit(items)
        }
    }

    fun publishItems(items: List<*>?) {
        viewModelScope.launch {
            refreshEvents.emit(items)
        }
    }
}
