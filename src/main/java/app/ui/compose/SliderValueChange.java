/*
 * Forwards a slider's new float value by first writing it into sliderState and then passing the
 * same boxed value to onValueChange; both modes do exactly this.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueChange implements Function1 {

    public final int mode;
    public final Function1 onValueChange;
    public final androidx.compose.runtime.MutableFloatState sliderState;

    public SliderValueChange(Function1 onValueChange, androidx.compose.runtime.MutableFloatState sliderState, int mode) {
        this.mode = mode;
        this.onValueChange = onValueChange;
        this.sliderState = sliderState;
    }

    @Override
    public Object invoke(Object f) {
        // A non-Float argument throws ClassCastException, and null throws NullPointerException on
        // unboxing, before any state is written.
        Float num = (Float) f;
        float floatValue = num.floatValue();

        switch (this.mode) {
            case 0 -> {
                // State is written before the callback runs, so a callback reading sliderState
                // already sees the new value.
                this.sliderState.setValue(floatValue);
                this.onValueChange.invoke(f);
            }
            default -> {
                this.sliderState.setValue(floatValue);
                this.onValueChange.invoke(f);
            }
        }
        return Unit.INSTANCE;
    }
}
