/*
 * Function2 that renders one of three sections for a PredictionHandler and an action callback:
 * kind 0 calls LoraSection, kind 1 PromptEditor and any other value SizeSelectorForState.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker implements Function2 {
    public final PredictionHandler model;
    public final int kind;
    public final Function1 onAction;

    public DispatchInvoker(PredictionHandler model, Function1 onAction, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        i0.m_2 composer = (i0.m_2) o1;
        int diff = (Integer) o2;
        // Each section gets i0.y_2.E(1) as its first argument, computed from the constant 1 rather
        // than from the second invoke argument.
        int key = i0.y_2.E(1);
        switch (this.kind) {
            case 0:
                LoraComposablesKt.LoraSection(key, onAction, model, composer);
                break;
            case 1:
                PromptComposablesKt.PromptEditor(key, onAction, model, composer);
                break;
            default:
                SizeSelectorForStateHolder.SizeSelectorForState(key, onAction, model, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
