/*
 * Turns a tap into a view-model call for the add-prediction screen, and the constructor used fixes
 * which call through variant. Variant 0 toggles the basic view by sending ShowBasic with the
 * opposite of state.showBasic. Variant 1 navigates to ChatRoute only when state.allowChat is true,
 * and otherwise does nothing.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.AddPredictionViewStateUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddPredictionAction implements Function0 {
    public final int variant;
    public final AddPredictionViewState state;
    public final PredictionHandler viewModel;

    /**
     * Fixes variant at 1, the chat-navigation branch; only the argument order tells the two
     * constructors apart.
     */
    public AddPredictionAction(AddPredictionViewState addPredictionViewState, PredictionHandler predictionHandler) {
        this.variant = 1;
        this.state = addPredictionViewState;
        this.viewModel = predictionHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((BaseViewModels) this.viewModel).updateAddPredictionViewState(new AddPredictionViewStateUpdate.ShowBasic(!this.state.showBasic));
                return Unit.INSTANCE;
            default:
                if (this.state.allowChat) {
                    ((BaseViewModels) this.viewModel).navigate(ChatRoute.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant at 0, the toggle branch; with the captured state.showBasic true, the update
     * sent is ShowBasic(false).
     */
    public AddPredictionAction(PredictionHandler predictionHandler, AddPredictionViewState addPredictionViewState) {
        this.variant = 0;
        this.viewModel = predictionHandler;
        this.state = addPredictionViewState;
    }
}
