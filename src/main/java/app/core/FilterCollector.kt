/*
 * Runs one step per value, picked by the integer operation, before passing anything to downstream.
 * Numbers 0 to 28 each name a step, and any other number falls to the AppState step. A filter step
 * forwards the value unchanged or drops it, and a map step forwards a value derived from it. No
 * state is kept between calls, so each emit stands alone. Each branch casts value to its own
 * expected type, so the operation must match what the upstream flow emits, or the cast throws.
 */
package app.core

import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.MessageRelay
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.predictionStatus
import com.telvorix.alledor.domain.model.PredictionUpdateMessage
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile

import app.viewmodel.PremiumState
import app.ui.compose.AppState
import app.viewmodel.MainViewModel
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.FlowCollector

// Filters or maps each value according to the selected operation and passes the result downstream.
class FilterCollector(val downstream: FlowCollector<Any?>, val operation: Int) : FlowCollector<Any?> {

    /**
     * This constructor fixes operation at 29, which matches no numbered branch and so runs the
     * else step on AppState values; viewModel is not read.
     */
    constructor(downstream: FlowCollector<Any?>, viewModel: MainViewModel) : this(downstream, 29)

    override suspend fun emit(value: Any?) {
        when(operation){
            // The match is a case-sensitive substring test, so any type containing "prediction"
            // passes and every other relay is dropped.
            0->if((value as MessageRelay).type.contains("prediction")){
                downstream.emit(value)
            }
            1->downstream.emit(PredictionUpdateMessage.fromMessageRelay(value as MessageRelay))
            2->downstream.emit((value as PredictionUpdateMessage).toPredictionUpdates())
            // Only the first PredictionEstimate in the list is forwarded; if the list has none,
            // null is emitted, so downstream must accept null.
            3->downstream.emit(
                (value as List<*>).filterIsInstance<PredictionUpdate.PredictionEstimate>().firstOrNull())
            4->downstream.emit(PredictionUpdateMessage.fromMessageRelay(value as MessageRelay))
            5->downstream.emit((value as PredictionUpdateMessage).toPredictionUpdates())
            6->downstream.emit(
                (value as List<*>).filterIsInstance<PredictionUpdate.Status>().firstOrNull())
            7->if((value as PredictionListing).prediction.id.isNotEmpty()){
                downstream.emit(value)
            }
            // Passes only listings whose view count is exactly 0L; any viewed listing is dropped.
            8->if((value as PredictionListing).views==0L){
                downstream.emit(value)
            }
            9->downstream.emit((value as PredictionListing).prediction.predictionStatus())
            10->{
                val (loc, valid) = value as Pair<*,*>
                // Both halves are cast first. The whole pair is forwarded, not just the route, and
                // only when the route is the personal profile route and validation failed.
                if ((loc as ScreenRoute) == PersonalProfileRoute.INSTANCE && !(valid as ProfileValidation).valid){
                    downstream.emit(value)
                }
            }
            11->if((value as UserProfile).id.isNotEmpty()){
                downstream.emit(value)
            }
            // Acts as a gate where true passes and false is dropped.
            12-> if(value as Boolean){
                downstream.emit(value)
            }
            13->if((value as List<*>).isNotEmpty()) {
                downstream.emit(value)
            }
            // After the cast, value is smart-cast, so userId can be read directly; both ids must
            // be non-empty.
            14->if((value as UserPreferences).lastPredictionId.isNotEmpty() &&
                    value.userId.isNotEmpty()) {
                downstream.emit(value)
            }
            15->if((value as List<*>).isNotEmpty()) {
                downstream.emit(value)
            }
            16->if((value as List<*>).isNotEmpty()) {
                downstream.emit(value)
            }
            17->if((value as List<*>).isNotEmpty()) {
                downstream.emit(value)
            }
            18->if((value as UserPreferences).loaded) {
                downstream.emit(value)
            }
            19->if((value as UserPreferences).loaded) {
                downstream.emit(value)
            }
            20->{
                val response = value as Pair<*, *>
                // The first element must be a Boolean, or the cast throws; the whole pair is
                // forwarded when it is true.
                if(response.first as Boolean) {
                    downstream.emit(value)
                }
            }
            21->downstream.emit((value as Pair<*, *>).second)
            22->if((value as RemoteConfig) != RemoteConfig.DEFAULT) {
                downstream.emit(value)
            }
            23-> if ((value as User).id.isNotEmpty()) {
                downstream.emit(value)
            }
            24->if((value as User).id.isNotEmpty()) {
                downstream.emit(value)
            }
            25->downstream.emit((value as AuthStatus).user)
            26->downstream.emit((value as PredictionListing).prediction)
            27->downstream.emit((value as Prediction).predictionStatus())
            // A timestamp of zero or less is dropped.
            28->if((value as PremiumState).timestamp>0){
                downstream.emit(value)
            }
            else -> {
                // Replace a default prompt on the current prediction with the remote config's default prompt
                val state = value as AppState
                var currentPrediction = state.currentPrediction
                val prompt = state.remoteConfig.defaultPrompt
                // Only a prediction still holding Prompt.DEFAULT takes the remote prompt; any
                // other prompt is kept.
                if(currentPrediction.prompt == Prompt.DEFAULT){
                    currentPrediction = currentPrediction.copy(prompt = prompt)
                }
                // Builds a copy only when something differs. If the prediction already holds a
                // custom prompt and defaultPrompt already equals the remote one, the same state
                // instance is emitted.
                val new = if(currentPrediction != state.currentPrediction ||
                    state.defaultPrompt != prompt) {
                    state.copy(
                        currentPrediction = currentPrediction,
                        defaultPrompt = prompt)
                } else { state }
                downstream.emit(new)
            }
        }
    }
}
