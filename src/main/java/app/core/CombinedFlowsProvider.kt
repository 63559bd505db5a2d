/*
 * Builds one of two UI state flows from many view model flows, picked by kind: 0 yields the edit
 * menu state through EditMenuStateBuilder, and any other value yields the prediction state through
 * PredictionStateBuilder. The sources are packed into two Quintuple flows, and those two are
 * combined again, so a new state is built whenever any source emits once every source has emitted
 * at least once. Each Quintuple field is cast to the builder's parameter type, so a value of the
 * wrong type can throw ClassCastException inside the flow.
 */
package app.core

import app.ui.compose.AddPredictionViewState
import app.ui.compose.AdvancedOptionsViewState
import app.viewmodel.Quintuple
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.InputValidation
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Implementing Function0 lets it be passed where a flow factory is expected; each invoke call
 * returns a new cold flow that only starts its sources when collected.
 */
class CombinedFlowsProvider(val owner: MainScreenObserver, val kind: Int) :
    Function0<Flow<Any?>> {
    /**
     * Every kind other than 0 falls through to the prediction pipeline, so no kind value is
     * rejected.
     */
    override fun invoke(): Flow<Any?> = when (kind) {
        // The second group has only four sources, so its lambda pads the Quintuple with null;
        // data.fifth is never read here.
        0 -> combine(
            combine(
                owner.menuSource,
                owner.predictionViewModel.listingFlow,
                owner.ephemeralDataViewModel.values,
                owner.subscriptionStatusViewModel.subscriptionStatus,
                owner.predictionViewModel.detailFlow,
                ::Quintuple
            ),
            combine(
                owner.profileViewModel.profileState,
                owner.remoteConfigViewModel.rawConfig,
                owner.paywallViewModel.reachabilityKey,
                owner.deviceViewModel.deviceInfo,
            ) { profile, remoteConfig, paywalls, deviceInfo -> Quintuple(profile, remoteConfig, paywalls, deviceInfo, null) }
        ) { menu, data ->
            EditMenuStateBuilder(owner).build(
                menu.first as List<Any>, menu.second as PredictionListing, menu.third as Map<String, Any?>,
                menu.fourth as SubscriptionStatus, menu.fifth as Prediction, data.first as UserProfile,
                data.second as RemoteConfig, data.third as Collection<*>, data.fourth as DeviceInfo
            )
        }

        else -> combine(
            combine(
                owner.uiStateViewModel.modelFlow2,
                owner.uiStateViewModel.modelFlow,
                owner.predictionViewModel.predictionFlow,
                owner.inputValidationViewModel.validationFlow,
                owner.deviceViewModel.deviceInfo,
                ::Quintuple
            ),
            combine(
                owner.currentUser,
                owner.remoteConfigViewModel.rawConfig,
                owner.uiStateViewModel.templateFlow,
                owner.uiStateViewModel.suggestionsFlow,
                owner.uiStateViewModel.pipelinesFlow,
                ::Quintuple
            )
        ) { prediction, data ->
            PredictionStateBuilder(owner).build(
                prediction.first as AddPredictionViewState, prediction.second as List<ModelHolder>,
                prediction.third as Prediction, prediction.fourth as InputValidation, prediction.fifth as DeviceInfo,
                data.first as User, data.second as RemoteConfig, data.third as StyleTemplate,
                data.fourth as PromptSuggestions, data.fifth as AdvancedOptionsViewState
            )
        }
    }
}
