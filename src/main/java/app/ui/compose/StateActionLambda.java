/*
 * Zero-argument callback that acts on one shared state holder chosen by variant. Most variants
 * write a fixed Boolean and return Unit. Variant 2 writes an empty string, variant 13 flips a
 * Boolean, and variant 1 returns whether the held text is an invalid prompt size. Any other value
 * returns the held value cast to c0.g_2.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;

import D9.Unit;
import U9.Function0;

public final class StateActionLambda implements Function0 {
    // Selects which action is applied to the state.
    public final int variant;
    public final i0.b0_2 stateHolder;

    public StateActionLambda(i0.b0_2 stateHolder, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        i0.b0_2 mutableState = this.stateHolder;
        switch (this.variant) {
            case 0:
                // Returns Unit rather than the value written; only variant 1 and the default case
                // return data.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                // True when the entered size is empty or outside the allowed range.
                i0.b1_2 state = mutableState;
                // Empty text is checked first so parseInt never sees ""; any other non-numeric
                // text is reported as invalid. Bounds are inclusive: a value equal to
                // min or max size is valid and returns false.
                try {
                    return Boolean.valueOf(((String) state.getValue()).length() == 0 || Integer.parseInt((String) state.getValue()) > PromptSize.Companion.getMaxSize() || Integer.parseInt((String) state.getValue()) < PromptSize.Companion.getMinSize());
                } catch (NumberFormatException e) {
                    // Also catches numbers too large for an int, such as "99999999999", and text
                    // like "12a", so both count as invalid.
                    return Boolean.TRUE;
                }
            }
            case 2:
                mutableState.setValue("");
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Unboxing throws if the holder contains null; otherwise true becomes false and
                // false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Reached for variant 14 and above and for negative variants; throws
                // ClassCastException if the held value is not a c0.g_2.
                return (c0.g_2) mutableState.getValue();
        }
    }
}
