/*
 * Forwards four composable lambdas, in the order given, to DatePickerParts.QuadrantLayout when
 * mode is 0 or to DatePickerParts.ProfileFormContent for any other mode, together with the
 * composer taken from the first argument.
 */
package app.ui.compose;

public final class ModePairComposable implements U9.n_2 {
    public final int mode;
    public final q0.c_2 first;
    public final q0.c_2 second;
    public final q0.c_2 third;
    public final q0.c_2 fourth;
    public final int flags;

    /**
     * Mode is the last parameter and flags the one before it; flags are passed on as flags | 1, so
     * 0 becomes 1 and 2 becomes 3.
     */
    public ModePairComposable(q0.c_2 first, q0.c_2 second, q0.c_2 third, q0.c_2 fourth, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.mode) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Number) obj2).intValue();
                DatePickerParts.QuadrantLayout(this.first, this.second, this.third, this.fourth, composer, i0.y_2.E(this.flags | 1));
                return unit;
            }
            default: {
                i0.m_2 composer2 = (i0.m_2) obj;
                ((Number) obj2).intValue();
                DatePickerParts.ProfileFormContent(this.first, this.second, this.third, this.fourth, composer2, i0.y_2.E(this.flags | 1));
                return unit;
            }
        }
    }
}
