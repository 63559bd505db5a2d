/*
 * When its run check passes, calls PredictionScreens2.imageSourcePicker with five things:
 * onChange, the current Boolean in state, a ControlnetImageType built from the controlnet's
 * preprocessor, a StateCallback over preprocessorState, and the enabled flag. The StateCallback's
 * type code comes from variant. It is created only when the value read from K equals i0.l.a, so
 * later runs reuse the first one built.
 */
package app.ui.compose;

import app.core.ControlnetImageType;
import app.ui.callbacks.StateCallback;
import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreprocessorContent implements Function2 {
    public final int variant;
    public final Controlnet controlnet;
    public final Function1 onChange;
    public final boolean enabled;
    public final i0.b0_2 state;
    public final i0.b0_2 preprocessorState;

    public PreprocessorContent(Controlnet controlnet, Function1 function1, boolean z2, i0.b0_2 mutableState, i0.b0_2 mutableState2, int i) {
        this.variant = i;
        this.controlnet = controlnet;
        this.onChange = function1;
        this.enabled = z2;
        this.state = mutableState;
        this.preprocessorState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int changed = (Integer) obj2;
        // each variant remembers a different callback
        int callbackType;
        switch (this.variant) {
            // Variant 0 picks type 19, variant 1 picks 18 and any other value picks 17.
            case 0:
                callbackType = 19;
                break;
            case 1:
                callbackType = 18;
                break;
            default:
                callbackType = 17;
                break;
        }
        // As in the other content functions, low two bits of changed equal to 2 make shouldRun
        // false. For example, changed 2 gives false and changed 0 gives true.
        boolean shouldRun = (changed & 3) != 2;
        i0.r_2 composerImpl = (i0.r_2) composer;
        if (composerImpl.N(changed & 1, shouldRun)) {
            // Unboxing needs state to hold a non-null Boolean. A null value throws
            // NullPointerException here.
            boolean booleanValue = (Boolean) this.state.getValue();
            String preprocessor = this.controlnet.getPreprocessor();
            // A fresh ControlnetImageType is built on every run from the current preprocessor
            // string.
            ControlnetImageType controlnetImageType = new ControlnetImageType(preprocessor);
            Object rememberedValue = composerImpl.K();
            if (rememberedValue == i0.l.a) {
                rememberedValue = new StateCallback(this.preprocessorState, callbackType);
                composerImpl.i0(rememberedValue);
            }
            PredictionScreens2.imageSourcePicker(this.onChange, booleanValue, controlnetImageType, (Function0) rememberedValue, this.enabled, composerImpl, 3072);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
