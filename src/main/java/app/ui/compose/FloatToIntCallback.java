/*
 * Turns a numeric argument into an int for onValue, and drops the value when the callback is
 * disabled.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatToIntCallback implements Function1 {
    public final Function1 onValue;
    public final boolean enabled;

    @Override
    public final Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        if (this.enabled) {
            // The int cast truncates toward zero, so 2.9f arrives as 2 and -2.9f as -2.
            this.onValue.invoke(Integer.valueOf((int) value));
        }
        return Unit.INSTANCE;
    }

    public FloatToIntCallback(Function1 function, boolean z) {
        this.enabled = z;
        this.onValue = function;
    }
}
