/*
 * Stores the arguments for one of two composable calls and makes that call when invoked:
 * ComposeScreensKt.TextInputField for kind 0, or PredictionScreens2.predictionCard for kind 1.
 * Each constructor fixes kind. The fields prediction, content, header, onClick, state and size
 * carry different types in each form, so invoke casts them back by kind. Both branches pass flags
 * with the low bit set through i0.y_2.E and forward extraFlags unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.telvorix.alledor.domain.model.Prediction;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredictionComposeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * A String in kind 0, a Prediction in kind 1.
     */
    public final Object prediction;
    /**
     * A String in kind 0, a Function2 in kind 1.
     */
    public final Object content;
    public final Object header;
    /**
     * A Function1 for kind 0 and a Function0 for kind 1, hence the common Function type.
     */
    public final Function onClick;
    /**
     * An O.n0_2 in kind 0, an R0.j_2 in kind 1.
     */
    public final Object state;
    /**
     * An O.m0_2 in kind 0, a Float in kind 1.
     */
    public final Object size;
    public final int flags;
    public final int extraFlags;

    public PredictionComposeLambda(Modifier modifier, String str0, Function1 function1, String str, String str2, O.n0_2 keyboardOptions, O.m0_2 focusState, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.prediction = str0;
        this.onClick = function1;
        this.content = str;
        this.header = str2;
        this.state = keyboardOptions;
        this.size = focusState;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type = i0.y_2.E(this.flags | 1);
                ComposeScreensKt.TextInputField(this.modifier, (String) this.prediction, (Function1) this.onClick, (String) this.content, (String) this.header, (O.n0_2) this.state, (O.m0_2) this.size, p0, type, this.extraFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and expects the kind 1 field types.
            default:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type2 = i0.y_2.E(this.flags | 1);
                PredictionScreens2.predictionCard(this.modifier, (Prediction) this.prediction, (Function2) this.content, (U9.o_2) this.header, (Function0) this.onClick, (R0.j_2) this.state, (Float) this.size, p02, type2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    public PredictionComposeLambda(Modifier modifier, Prediction prediction, Function2 function2, U9.o_2 function3, Function0 function0, R0.j_2 drawState, Float f, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.prediction = prediction;
        this.content = function2;
        this.header = function3;
        this.onClick = function0;
        this.state = drawState;
        this.size = f;
        this.flags = i;
        this.extraFlags = i2;
    }
}
