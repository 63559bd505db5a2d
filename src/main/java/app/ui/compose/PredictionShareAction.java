package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.Prediction;

/**
 * Wraps the prediction in a Share, Download or ReportImage action. The default kind passes the
 * bare Prediction, so onAction has to accept that type as well.
 */
public final class PredictionShareAction implements U9.a_2 {
    public final int kind;
    public final U9.k onAction;
    public final Prediction prediction;

    public PredictionShareAction(U9.k function1, Prediction prediction2, int i) {
        this.kind = i;
        this.onAction = function1;
        this.prediction = prediction2;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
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
