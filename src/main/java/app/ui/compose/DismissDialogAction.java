/*
 * A click handler shared by two dialogs, chosen by kind, that checks whether the dialog is visible
 * before acting. Kind 0 sends the prediction image to the stored callback URL only if the dialog
 * is visible, then hides it in every case. Any other kind does nothing unless the dialog is
 * visible; then it hides it first and starts a remix of the stored prediction.
 */
package app.ui.compose;

import app.core.RemixPrediction;
import app.core.SendImageToCallbackUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int kind;
    public final PredictionHandler callback;
    public final LandingPageState state;
    public final i0.b0_2 visible;

    public DismissDialogAction(int kind, LandingPageState state, PredictionHandler callback, i0.b0_2 visible) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (PredictionComposablesKt.isDialogVisible(visible)) {
                    SendImageToCallbackUrl postAction = new SendImageToCallbackUrl(state.predictionListing.getPrediction(), state.callbackUrl);
                    ((BaseViewModels) callback).onAppAction(postAction);
                }
                // Kind 0 sets the value to false even when the check above found the dialog
                // already hidden.
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                if (PredictionComposablesKt.isDialogVisible(visible)) {
                    visible.setValue(Boolean.FALSE);
                    RemixPrediction remixPostAction = new RemixPrediction(state.remixPrediction);
                    ((BaseViewModels) callback).onAppAction(remixPostAction);
                }
                return Unit.INSTANCE;
        }
    }
}
