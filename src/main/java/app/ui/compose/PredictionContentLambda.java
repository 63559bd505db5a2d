/*
 * Carries up to seven captured values in generic fields. When invoked with a Composer and an
 * Integer, it casts them to the types its branch expects and renders one screen: 0 gives
 * SlotLayouts.SixSlotLayout, 1 gives PredictionScreens.NsfwActionPanel, and any other selector
 * gives PredictionScreens2.PredictionView. The typed constructor always selects the PredictionView
 * branch. The generic constructor takes the selector as its last int, and values of the wrong type
 * there surface as ClassCastException at invoke, not at construction.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.telvorix.alledor.domain.model.Prediction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PredictionContentLambda implements Function2 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Function f$2;
    public final /* synthetic */ Function f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;
    public final /* synthetic */ Object f$6;

    /**
     * Sets switching_field to 2, which invoke handles in its default branch; the seven values must
     * keep this order.
     */
    public /* synthetic */ PredictionContentLambda(Prediction prediction, Function2 function2, Function3 function3, Function0 function0, R0.j_2 imageOption, Float value, i0.f0_2 state) {
        this.switching_field = 2;
        this.f$0 = prediction;
        this.f$1 = function2;
        this.f$2 = function3;
        this.f$3 = function0;
        this.f$4 = imageOption;
        this.f$5 = value;
        this.f$6 = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                q0.c_2 slot1 = (q0.c_2) this.f$0;
                q0.c_2 slot2 = (q0.c_2) this.f$1;
                q0.c_2 slot3 = (q0.c_2) this.f$2;
                q0.c_2 slot4 = (q0.c_2) this.f$3;
                q0.c_2 slot5 = (q0.c_2) this.f$4;
                q0.c_2 slot6 = (q0.c_2) this.f$5;
                SlotLayoutStyle style = (SlotLayoutStyle) this.f$6;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // E receives a fixed constant in this branch, not a value taken from any field or
                // from obj2.
                SlotLayouts.SixSlotLayout(slot1, slot2, slot3, slot4, slot5, slot6, style, composer, i0.y_2.E(224695));
                break;
            case 1:
                Modifier modifier = (Modifier) this.f$0;
                NsfwViewState nsfwViewState = (NsfwViewState) this.f$1;
                Function0 callback1 = (Function0) this.f$2;
                Function0 callback2 = (Function0) this.f$3;
                Function0 callback3 = (Function0) this.f$4;
                Function0 callback4 = (Function0) this.f$5;
                Function0 callback5 = (Function0) this.f$6;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same pattern here: the five Function0 values are passed in field order f$2 to
                // f$6, and E receives another fixed constant.
                PredictionScreens.NsfwActionPanel(modifier, nsfwViewState, callback1, callback2, callback3, callback4, callback5, composer2, i0.y_2.E(196615));
                break;
            default:
                Prediction prediction = (Prediction) this.f$0;
                Function2 function2 = (Function2) this.f$1;
                Function3 function3 = (Function3) this.f$2;
                Function0 function0 = (Function0) this.f$3;
                R0.j_2 imageOption = (R0.j_2) this.f$4;
                Float value = (Float) this.f$5;
                i0.f0_2 state = (i0.f0_2) this.f$6;
                Composer composer3 = (Composer) obj;
                int changedBits = ((Integer) obj2).intValue();
                // As in the other lambdas, changedBits 2 makes z false, and N then decides whether
                // PredictionView runs or Q is called.
                boolean z = (changedBits & 3) != 2;
                int i = changedBits & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.N(i, z)) {
                    // The non-short-circuit | calls f on both value and state every time, even
                    // when the first call returns true.
                    boolean changedArgs = composerImpl.f(value) | composerImpl.f(state);
                    Object remembered = composerImpl.K();
                    // A new StateUpdateLambda with code 3 is built and handed to i0 when either f
                    // call returned true or K returned i0.l.a. Otherwise, the object from K is
                    // passed to PredictionView as its Function1.
                    if (changedArgs || remembered == i0.l.a) {
                        remembered = new StateUpdateLambda(3, value, state);
                        composerImpl.i0(remembered);
                    }
                    PredictionScreens2.PredictionView(prediction, function2, function3, function0, imageOption, (Function1) remembered, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int before the selector is not stored.
     */
    public /* synthetic */ PredictionContentLambda(Object obj, Object obj2, Function function, Function function2, Function function3, Function function4, Object obj3, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = function;
        this.f$3 = function2;
        this.f$4 = function3;
        this.f$5 = function4;
        this.f$6 = obj3;
    }
}
