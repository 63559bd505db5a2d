/*
 * Replays one of two composables for a single prediction and its click callback. Variant 0 calls
 * PredictionComposablesKt.PromptText, and any other variant calls
 * ButtonComposables.PredictionItem.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Prediction;

import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import core.Unit;

public final class PredictionLambda implements Function2 {
    public final int variant;
    public final Prediction prediction;
    public final Function0 onClick;
    public final int changed;

    public PredictionLambda(Prediction prediction, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.prediction = prediction;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer) p0;
        Integer num = (Integer) p1;
        switch (variant) {
            case 0:
                num.intValue();
                // Both branches discard the incoming int and pass the stored changed value with
                // bit 0 set through updateChangedFlags. The mask that reaches the composable
                // therefore comes from the original call, not from this invocation.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                PredictionComposablesKt.PromptText(this.prediction, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ButtonComposables.PredictionItem(this.prediction, this.onClick, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
