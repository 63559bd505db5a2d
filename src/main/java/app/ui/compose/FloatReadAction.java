/*
 * Reads the current float from a stored state through g and passes it to a callback, returning
 * Unit. Variant 1 formats the value with PromptDialogs.formatFloat and parses the text back, so
 * the callback gets a Float built from that text. Variant 0 and the default pass the value
 * unchanged.
 */
package app.ui.compose;

import app.core.PromptDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatReadAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final i0.f0_2 state;

    public FloatReadAction(Function1 function1, i0.f0_2 floatState, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.state = floatState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Float.valueOf(this.state.g()));
                break;
            case 1:
                // Rounds the value to one decimal place before passing it on.
                this.callback.invoke(Float.valueOf(Float.parseFloat(PromptDialogs.formatFloat(this.state.g(), 1))));
                break;
            default:
                this.callback.invoke(Float.valueOf(this.state.g()));
                break;
        }
        return Unit.INSTANCE;
    }
}
