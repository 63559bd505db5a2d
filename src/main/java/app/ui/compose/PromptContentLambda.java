/*
 * Composable callback whose two constructors fill a shared set of loosely typed slots for two
 * components. Variant 0 redraws AnimatedSwitchRow and variant 1 redraws ClickableCard. Because the
 * slots are Object or D9.c_2, both argument sets fit, and invoke casts each slot back to the type
 * its constructor stored. Both paths pass changedFlags with bit 0 set through E, and pass
 * defaultFlags unchanged.
 */
package app.ui.compose;

public final class PromptContentLambda implements U9.n_2 {
    public final int variant;
    public final Object firstSlot;
    public final D9.c_2 secondSlot;
    public final u0.s_2 modifier;
    public final boolean enabled;
    public final D9.c_2 thirdSlot;
    public final Object fourthSlot;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0 stores three q0.c_2 contents in firstSlot, secondSlot and fourthSlot, and a U9.k
     * in thirdSlot.
     */
    public PromptContentLambda(q0.c_2 firstSlot, q0.c_2 secondSlot, u0.s_2 modifier, boolean enabled, U9.k thirdSlot,
            q0.c_2 fourthSlot, int changedFlags, int defaultFlags) {
        variant = 0;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.modifier = modifier;
        this.enabled = enabled;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                q0.c_2 first = (q0.c_2) this.firstSlot;
                q0.c_2 second = (q0.c_2) this.secondSlot;
                // These casts hold only for objects made by the first constructor; mixing them up
                // throws ClassCastException.
                U9.k third = (U9.k) this.thirdSlot;
                q0.c_2 fourth = (q0.c_2) this.fourthSlot;
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = i0.y_2.E(changedFlags | 1);
                ComposeComponents.AnimatedSwitchRow(first, second, modifier, enabled, third, fourth, composer, changed,
                        defaultFlags);
                break;
            }
            default: {
                // Variant 1 reads the slots as different types. firstSlot is E.c0_2, secondSlot is
                // U9.a_2, thirdSlot is U9.n_2 and fourthSlot is d0.v_2, and modifier comes first
                // in the ClickableCard call.
                E.c0_2 first = (E.c0_2) this.firstSlot;
                U9.a_2 second = (U9.a_2) this.secondSlot;
                d0.v_2 fourth = (d0.v_2) this.fourthSlot;
                U9.n_2 third = (U9.n_2) this.thirdSlot;
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = i0.y_2.E(changedFlags | 1);
                PromptScreensKt.ClickableCard(modifier, first, enabled, second, fourth, third, composer, changed,
                        defaultFlags);
                break;
            }
        }
        return D9.v_2.a;
    }

    /**
     * Variant 1 puts the card's click callback, content and other inputs into the same slots that
     * variant 0 uses for other types.
     */
    public PromptContentLambda(u0.s_2 modifier, E.c0_2 firstSlot, boolean enabled, U9.a_2 secondSlot,
            d0.v_2 fourthSlot, U9.n_2 thirdSlot, int changedFlags, int defaultFlags) {
        variant = 1;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.enabled = enabled;
        this.secondSlot = secondSlot;
        this.fourthSlot = fourthSlot;
        this.thirdSlot = thirdSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
