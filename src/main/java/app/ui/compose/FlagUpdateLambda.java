/*
 * Boolean callback that copies a ControlNetViewState with one flag replaced by the incoming value
 * and passes the copy to onUpdate. The variant picks which of the four boolean positions of copy
 * receives the value.
 */
package app.ui.compose;

public final class FlagUpdateLambda implements U9.k {
    public final int variant;
    public final U9.k onUpdate;
    public final ControlNetViewState state;

    public FlagUpdateLambda(U9.k onUpdate, ControlNetViewState state, int variant) {
        this.variant = variant;
        this.onUpdate = onUpdate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // A null value throws NullPointerException when it is unboxed in any branch.
        Boolean flag = (Boolean) value;
        switch (variant) {
            case 0: {
                boolean booleanValue = flag;
                // Each mask has exactly one bit cleared, and that bit matches the argument
                // carrying the value. 7 is 0111 with bit 3 clear, paired with the fourth boolean.
                // 14 (1110) clears bit 0 for the first, 13 (1101) clears bit 1 for the second, and
                // 11 (1011) clears bit 2 for the third.
                ControlNetViewState updated = ControlNetViewState.copy(state, false, false, false, booleanValue, 7);
                this.onUpdate.invoke(updated);
                break;
            }
            case 1: {
                boolean booleanValue = flag;
                ControlNetViewState updated = ControlNetViewState.copy(state, booleanValue, false, false, false, 14);
                this.onUpdate.invoke(updated);
                break;
            }
            case 2: {
                boolean booleanValue = flag;
                ControlNetViewState updated = ControlNetViewState.copy(state, false, booleanValue, false, false, 13);
                this.onUpdate.invoke(updated);
                break;
            }
            default: {
                boolean booleanValue = flag;
                ControlNetViewState updated = ControlNetViewState.copy(state, false, false, booleanValue, false, 11);
                this.onUpdate.invoke(updated);
                break;
            }
        }
        return D9.v_2.a;
    }
}
