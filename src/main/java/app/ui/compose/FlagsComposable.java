/*
 * Holds eight arguments for one of two photo-editor layouts and forwards them, when invoked with a
 * composer, to PhotoEditorUi.ControlsRow when mode is 0 or to ControlsColumn for any other mode.
 * The four composable lambdas and three booleans keep their constructor order in both calls, and
 * the stored flags go through i0.y_2.E with bit 0 forced on.
 */
package app.ui.compose;

public final class FlagsComposable implements U9.n_2 {
    public final int mode;
    public final q0.c_2 leading;
    public final boolean enabledFirst;
    public final q0.c_2 trailing;
    public final boolean enabledSecond;
    public final q0.c_2 center;
    public final boolean enabledThird;
    public final q0.c_2 end;
    public final q0.c_2 extra;
    public final int flags;

    /**
     * The last two ints are stored in swapped roles: the next-to-last becomes flags and the last
     * becomes mode, so passing 6 then 1 renders a column with flags sent as 7.
     */
    public FlagsComposable(q0.c_2 composableLambda, boolean z, q0.c_2 composableLambda2, boolean z2, q0.c_2 composableLambda3, boolean z3, q0.c_2 composableLambda4, q0.c_2 composableLambda5, int i, int i2) {
        this.mode = i2;
        this.leading = composableLambda;
        this.enabledFirst = z;
        this.trailing = composableLambda2;
        this.enabledSecond = z2;
        this.center = composableLambda3;
        this.enabledThird = z3;
        this.end = composableLambda4;
        this.extra = composableLambda5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.mode) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Number) obj2).intValue();
                PhotoEditorUi.ControlsRow(this.leading, this.enabledFirst, this.trailing, this.enabledSecond, this.center, this.enabledThird, this.end, this.extra, composer, i0.y_2.E(this.flags | 1));
                return unit;
            }
            default: {
                i0.m_2 composer2 = (i0.m_2) obj;
                ((Number) obj2).intValue();
                PhotoEditorUi.ControlsColumn(this.leading, this.enabledFirst, this.trailing, this.enabledSecond, this.center, this.enabledThird, this.end, this.extra, composer2, i0.y_2.E(this.flags | 1));
                return unit;
            }
        }
    }
}
