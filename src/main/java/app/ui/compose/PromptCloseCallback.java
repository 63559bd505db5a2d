/*
 * A no-argument callback over a PredictionHandler. Action 0 calls closeViewPrediction. Any other
 * action calls updatePrompt with a PromptUpdate.MaskImage holding an empty string. It returns
 * Unit.INSTANCE.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PromptUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptCloseCallback implements Function0 {
    public final int action;
    public final PredictionHandler viewModel;

    public PromptCloseCallback(PredictionHandler predictionHandler, int i) {
        this.action = i;
        this.viewModel = predictionHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ((PredictionViewModel) this.viewModel).closeViewPrediction();
                break;
            default:
                this.viewModel.updatePrompt(new PromptUpdate.MaskImage(""));
                break;
        }
        return Unit.INSTANCE;
    }
}
