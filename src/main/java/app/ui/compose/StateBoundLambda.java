/*
 * Composable slot that draws a prompt input bound to a state holder. Each call reads the current
 * value of state, casts it to k1.z_2, and hands it with the stored logic and onValueChange to
 * PromptInput for variant 0, or to PromptInputCompact for any other variant.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateBoundLambda implements Function2 {
    public final int variant;
    public final BusinessLogic2 logic;
    public final Function1 onValueChange;
    public final i0.b0_2 state;

    public StateBoundLambda(BusinessLogic2 businessLogic2, Function1 function1, i0.b0_2 state, int i) {
        this.variant = i;
        this.logic = businessLogic2;
        this.onValueChange = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int iIntValue = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // Example: changed = 2 gives parametersChanged false and flags 0, while changed =
                // 3 gives true and flags 1. N decides from these whether to draw or to call Q.
                boolean parametersChanged = (iIntValue & 3) != 2;
                int flags = iIntValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // The value is read inside the branch, so it is not read when the Q path is
                    // taken.
                    k1.z_2 value = (k1.z_2) this.state.getValue();
                    PromptComposablesKt.PromptInput(this.logic, value, this.onValueChange, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean parametersChanged = (iIntValue & 3) != 2;
                int flags = iIntValue & 1;
                i0.r_2 composerImpl2 = (i0.r_2) composer;
                if (composerImpl2.N(flags, parametersChanged)) {
                    k1.z_2 value = (k1.z_2) this.state.getValue();
                    PromptComposablesKt.PromptInputCompact(this.logic, value, this.onValueChange, composerImpl2, 0);
                } else {
                    composerImpl2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
