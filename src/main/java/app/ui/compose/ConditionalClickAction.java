/*
 * Click callback that runs a main action but first reacts when the control is not enabled. The
 * meaning of the generic action field depends on variant: variants 0 and 1 treat it as a
 * MutableState flag, and any other variant treats it as a fallback Function0.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalClickAction implements Function0 {
    public final Object action;
    public final Function0 primaryAction;
    public final boolean enabled;
    public final int variant;

    public ConditionalClickAction(boolean enabled, Function0 primaryAction, Object action, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 behave identically: when disabled they set the flag to true and still
        // run primaryAction, so the main action runs in both states.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.action;
                // Only a false enabled writes the flag; when enabled the state is left untouched,
                // so a flag that is already true is never reset here.
                if (!this.enabled) {
                    mutableState.setValue(Boolean.TRUE);
                }
                this.primaryAction.invoke();
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.action;
                if (!this.enabled) {
                    mutableState2.setValue(Boolean.TRUE);
                }
                this.primaryAction.invoke();
                return Unit.INSTANCE;
            default:
                // Exactly one of the two callbacks runs: primaryAction when enabled, otherwise
                // action, which must then be a Function0 or the cast throws.
                if (this.enabled) {
                    this.primaryAction.invoke();
                } else {
                    ((Function0) this.action).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
