/*
 * Acts on two Compose states chosen by variant. Variant 0 flips a Boolean state, reports the new
 * value to the callback, moves an integer counter state by one and returns the old count. Any
 * other variant packs a List state and a String state into a PredictionReport for the callback and
 * returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import com.telvorix.alledor.domain.model.PredictionReport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction2 implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public ToggleAction2(int variant, Function1 callback, MutableState primaryState, MutableState secondaryState) {
        this.variant = variant;
        this.callback = callback;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState toggleState = this.primaryState;
                toggleState.setValue(!(Boolean) toggleState.getValue());
                Boolean value = (Boolean) toggleState.getValue();
                this.callback.invoke(value);
                // The toggle is read again after the callback, so if the callback changes
                // primaryState, the counter follows that newer value. Example: false with count 3
                // becomes true, count goes to 4, and 3 is returned.
                boolean enabled = (Boolean) toggleState.getValue();
                MutableState countState = this.secondaryState;
                int count;
                // Adjusts the counter by one in the direction of the new toggle value; returns the previous count.
                if (enabled) {
                    count = ((Number) countState.getValue()).intValue();
                    countState.setValue(count + 1);
                } else {
                    count = ((Number) countState.getValue()).intValue();
                    countState.setValue(count - 1);
                }
                return count;
            }
            default: {
                // primaryState must hold a List and secondaryState a String, or the casts throw.
                PredictionReport report = new PredictionReport((List) this.primaryState.getValue(), (String) this.secondaryState.getValue());
                this.callback.invoke(report);
                return Unit.INSTANCE;
            }
        }
    }
}
