/*
 * A two-argument content function that, when its run check passes, shows a UrlPicker bound to a
 * string state and gives it a ControlnetUrlHandler as its second argument. The string state starts
 * as an empty string. It is created only when the value read back from K equals i0.l.a, and is
 * reused after that. The handler gets the view model, the controlnet, that string state, the two
 * states given at construction, and a mode derived from variant. It is rebuilt when either the f
 * or the h check reports true, or when nothing is stored yet.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControlnetPromptContent implements Function2 {
    public final int variant;
    public final PredictionHandler viewModel;
    public final Controlnet controlnet;
    public final i0.b0_2 firstState;
    public final i0.b0_2 secondState;

    public ControlnetPromptContent(PredictionHandler predictionHandler, Controlnet controlnet, i0.b0_2 mutableState, i0.b0_2 mutableState2, int i) {
        this.variant = i;
        this.viewModel = predictionHandler;
        this.controlnet = controlnet;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int changed = (Integer) obj2;
        // each variant hands a different mode to the url handler
        int handlerMode;
        switch (this.variant) {
            // Variant and mode run in reverse order: variant 0 gives mode 2, variant 1 gives mode
            // 1, and any other variant gives mode 0.
            case 0:
                handlerMode = 2;
                break;
            case 1:
                handlerMode = 1;
                break;
            default:
                handlerMode = 0;
                break;
        }
        // shouldRun is false only when the low two bits of changed equal 2. For example, changed 6
        // (binary 110) gives 2 and so false, while changed 7 gives 3 and so true.
        boolean shouldRun = (changed & 3) != 2;
        i0.r_2 composerImpl = (i0.r_2) composer;
        // When this call returns false, UrlPicker is not reached and only Q runs.
        if (composerImpl.N(changed & 1, shouldRun)) {
            Object rememberedValue = composerImpl.K();
            i0.V_2 empty = i0.l.a;
            if (rememberedValue == empty) {
                rememberedValue = i0.y_2.v("");
                composerImpl.i0(rememberedValue);
            }
            i0.b0_2 mutableState = (i0.b0_2) rememberedValue;
            String str = (String) mutableState.getValue();
            // The single | evaluates both checks, so the h call still runs when f already returned
            // true.
            boolean changedInstance = composerImpl.f(this.viewModel) | composerImpl.h(this.controlnet);
            Object rememberedValue2 = composerImpl.K();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new ControlnetUrlHandler(this.viewModel, this.controlnet, mutableState, this.firstState, this.secondState, handlerMode);
                composerImpl.i0(rememberedValue2);
            }
            UrlPickerKt.UrlPicker(str, (Function2) rememberedValue2, composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
