/*
 * Turns one stored Prediction into a PredictionAction for a callback: kind 0 sends Share, 1
 * Download and 2 ReportImage. Any other kind passes the bare Prediction itself rather than an
 * action, so the callback has to accept either type.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.Prediction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionShareAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final Prediction prediction;

    /**
     * The kind is fixed at construction, so each action kind needs its own object.
     */
    public PredictionShareAction(Function1 function1, Prediction prediction2, int i) {
        this.kind = i;
        this.onAction = function1;
        this.prediction = prediction2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.onAction.invoke(new PredictionAction.Share(this.prediction));
                return unit;
            case 1:
                this.onAction.invoke(new PredictionAction.Download(this.prediction));
                return unit;
            case 2:
                this.onAction.invoke(new PredictionAction.ReportImage(this.prediction));
                return unit;
            default:
                this.onAction.invoke(this.prediction);
                return unit;
        }
    }
}
