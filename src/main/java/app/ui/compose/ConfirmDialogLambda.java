/*
 * Composable callback that draws one of three action buttons, all wired to the same onClick and
 * chosen by variant. Variant 0 delegates to ActionButton. Variants 1 and 2 draw a TextActionButton
 * whose label comes from a different resource id, and they call Q instead of drawing when N
 * returns false.
 */
package app.ui.compose;

public final class ConfirmDialogLambda implements U9.n_2 {
    public final int variant;
    public final U9.a_2 onClick;

    /**
     * This constructor always yields variant 0, so only the three-argument constructor below
     * reaches variants 1 and 2.
     */
    public ConfirmDialogLambda(int flags, U9.a_2 onClick) {
        variant = 0;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        i0.m_2 composer = (i0.m_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (variant) {
            case 0: {
                // Variant 0 ignores the incoming changed argument and passes E(1) instead.
                int changed = i0.y_2.E(1);
                PromptScreensKt.ActionButton(onClick, composer, changed);
                return D9.v_2.a;
            }
            case 1: {
                int changed = changedValue;
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    String label = T3.g_2.S(composerImpl, 2131886227);
                    PromptScreensKt.TextActionButton(0, onClick, composerImpl, label, null);
                } else {
                    // Reached when N returns false; for example, changed = 2 gives 2 & 3 = 2, so
                    // shouldRender is false.
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            default: {
                int changed = changedValue;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    // Same steps as variant 1; only the label's resource id differs.
                    String label = T3.g_2.S(composerImpl, 2131886107);
                    PromptScreensKt.TextActionButton(0, onClick, composerImpl, label, null);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
        }
    }

    /**
     * The marker byte is not stored, and variant alone picks the branch in invoke.
     */
    public ConfirmDialogLambda(U9.a_2 onClick, int variant, byte marker) {
        this.variant = variant;
        this.onClick = onClick;
    }
}
