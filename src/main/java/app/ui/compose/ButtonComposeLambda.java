/*
 * Adapts four different composable calls to the two-argument Function2 shape, choosing the call by
 * the kind field set at construction. Each constructor fixes kind and fills value and action with
 * objects whose real types depend on kind, and invoke casts them back, so an instance works only
 * if its kind matches what was stored. Kinds 0 to 2 forward straight to a panel or screen
 * composable. The default kind builds a button inline and keeps its click handler in the composer
 * across recompositions.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonComposeLambda implements Function2 {
    /**
     * Selects the branch of invoke. The general constructor accepts any int, and any value other
     * than 0, 1 or 2 runs the default branch.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Typed per kind: a q0.c_2 for 0, a Modifier for 1, a String for 2, and a Function1 for the
     * default branch.
     */
    public final Object value;
    /**
     * Typed per kind: a Function0 for 0 and 2, an f0.r_2 for 1, and a MutableState holding a
     * String for the default branch.
     */
    public final Object action;

    public ButtonComposeLambda(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.enabled = z;
        this.action = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 to 2 ignore the Integer argument's value and pass a fixed number through
                // i0.y_2.E: 49 here, 1 for kind 1, 7 for kind 2.
                int type = i0.y_2.E(49);
                LoraPanelKt.LoraButton(type, (Function0) this.action, p0, (q0.c_2) this.value, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type2 = i0.y_2.E(1);
                PredictionScreens.PullRefreshIndicator((Modifier) this.value, this.enabled, (f0.r_2) this.action, p02, type2);
                return Unit.INSTANCE;
            case 2:
                Composer p03 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type3 = i0.y_2.E(7);
                PredictionScreens.ClickableLabel((String) this.value, this.enabled, (Function0) this.action, p03, type3);
                return Unit.INSTANCE;
            default:
                Composer p04 = (Composer) obj;
                int p1 = (Integer) obj2;
                // Reads the low bits of the incoming int. For p1 = 2, z is false and i is 0; for
                // p1 = 3, z is true and i is 1.
                boolean z = (p1 & 3) != 2;
                int i = p1 & 1;
                ComposerImpl composerImpl = (ComposerImpl) p04;
                // When N returns false, the button is not built and composerImpl.Q() runs instead.
                if (composerImpl.N(i, z)) {
                    Modifier size = androidx.compose.foundation.layout.e_2.l(androidx.compose.foundation.layout.a_2.p(u0.p_2.b, 0.0f, 0.0f, 8, 0.0f, 11), 36);
                    // The button is enabled only when the enabled field is true and jb.n_2.x0
                    // returns false for the state's current String.
                    boolean z2 = !jb.n_2.x0((String) ((MutableState) this.action).getValue()) && this.enabled;
                    Function1 function1 = (Function1) this.value;
                    MutableState mutableState = (MutableState) this.action;
                    // Reuse the remembered click handler unless the callback changed
                    boolean changed = composerImpl.f(function1);
                    Object rememberedValue = composerImpl.K();
                    // A new ValueAction is built and handed to composerImpl.i0 when f reports a
                    // change or K returns i0.l.a. Otherwise the object K returned is reused.
                    if (changed || rememberedValue == i0.l.a) {
                        rememberedValue = new ValueAction(function1, mutableState, 10);
                        composerImpl.i0(rememberedValue);
                    }
                    // The kept handler becomes the click action, along with the sized modifier,
                    // the computed enabled flag and UpscaleComposables.composable36 as content.
                    R6.b_2.b((Function0) rememberedValue, size, z2, null, UpscaleComposables.composable36, composerImpl, 196656, 24);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the default-branch form, with the callback in value and the text state in action.
     */
    public ButtonComposeLambda(Function1 function1, MutableState mutableState, boolean z) {
        this.kind = 3;
        this.enabled = z;
        this.value = function1;
        this.action = mutableState;
    }

    /**
     * Builds the kind 0 form, keeping the composable lambda in value and the click callback in
     * action.
     */
    public ButtonComposeLambda(int i, Function0 function0, q0.c_2 composableLambda, boolean z) {
        this.kind = 0;
        this.enabled = z;
        this.value = composableLambda;
        this.action = function0;
    }
}
