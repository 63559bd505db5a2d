/*
 * Writes each float it receives into a MutableFloatState through setFloatValue and returns Unit.
 * The argument must be a Float, since it is unboxed before the switch. Every variant performs the
 * same write, so variant does not change the result.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;

public final class FloatValueCallback implements Function1 {
    public final int variant;
    public final MutableFloatState state;

    public FloatValueCallback(MutableFloatState floatState, int variant) {
        this.variant = variant;
        this.state = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        switch (this.variant) {
            case 0:
                this.state.setFloatValue(floatValue);
                break;
            case 1:
                this.state.setFloatValue(floatValue);
                break;
            default:
                this.state.setFloatValue(floatValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
