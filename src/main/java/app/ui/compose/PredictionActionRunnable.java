package app.ui.compose;

import app.core.RetryPrediction;

import com.telvorix.alledor.domain.logic.PredictionAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends actions for the prediction in NsfwViewState. 0 deletes the prediction and then sends a
 * RetryPrediction for it. 1 keeps it as NSFW. Any other value only deletes it.
 */
public final class PredictionActionRunnable implements Function0 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ PredictionHandler f$0;
    public final /* synthetic */ NsfwViewState f$1;

    public /* synthetic */ PredictionActionRunnable(PredictionHandler predictionHandler, NsfwViewState nsfwViewState, int i) {
        this.switching_field = i;
        this.f$0 = predictionHandler;
        this.f$1 = nsfwViewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                NsfwViewState nsfwViewState = this.f$1;
                PredictionAction.Delete delete = new PredictionAction.Delete(nsfwViewState.getUserId(), nsfwViewState.getPrediction());
                // f$0 is declared as PredictionHandler but is cast to BaseViewModels, so a handler
                // that is not a BaseViewModels throws ClassCastException.
                BaseViewModels navigationHost = (BaseViewModels) this.f$0;
                // The delete action is dispatched before the retry action. The RetryPrediction still
                // receives the same prediction object.
                navigationHost.onPredictionAction(delete);
                navigationHost.onAppAction(new RetryPrediction(nsfwViewState.getPrediction()));
                break;
            case 1:
                NsfwViewState nsfwViewState2 = this.f$1;
                PredictionAction.KeepNSFW keepNSFW = new PredictionAction.KeepNSFW(nsfwViewState2.getUserId(), nsfwViewState2.getPrediction());
                BaseViewModels navigationHost2 = (BaseViewModels) this.f$0;
                navigationHost2.onPredictionAction(keepNSFW);
                break;
            default:
                NsfwViewState nsfwViewState3 = this.f$1;
                PredictionAction.Delete delete2 = new PredictionAction.Delete(nsfwViewState3.getUserId(), nsfwViewState3.getPrediction());
                BaseViewModels navigationHost3 = (BaseViewModels) this.f$0;
                navigationHost3.onPredictionAction(delete2);
                break;
        }
        return Unit.INSTANCE;
    }
}
