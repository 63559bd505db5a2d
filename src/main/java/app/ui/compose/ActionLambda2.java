/*
 * Composable content lambda that ignores the value of its Integer argument and uses kind to choose
 * what to render: SyncPromptField for kind 0, PromptField for any other kind, each with the stored
 * handler and text value.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function2;
import i0.Composer;

public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final PredictionHandler handler;
    public final k1.z_2 value;

    /**
     * The third int argument is never stored. Only the fourth argument sets kind, which picks the
     * branch in invoke.
     */
    public ActionLambda2(PredictionHandler predictionHandler, k1.z_2 textFieldValue, int i, int i2) {
        this.kind = i2;
        this.handler = predictionHandler;
        this.value = textFieldValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                PromptScreensKt.SyncPromptField(this.handler, this.value, composer, i0.y_2.E(1));
                break;
            default:
                PromptFieldComposables.PromptField(this.handler, this.value, composer, i0.y_2.E(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
