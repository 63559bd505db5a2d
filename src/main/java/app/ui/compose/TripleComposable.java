/*
 * Passes three composable lambdas, in order, to one of three slot layouts chosen by kind: 0
 * DatePickerParts.showSectionsColumn, 1 PromptComposablesKt.PromptSectionWithSlots, and any other
 * kind LoraPanelKt.LoraStats.
 */
package app.ui.compose;

public final class TripleComposable implements U9.n_2 {
    public final int kind;
    public final q0.c_2 first;
    public final q0.c_2 second;
    public final q0.c_2 third;

    /**
     * Kind is the last argument; every call sends the fixed value 439 through i0.y_2.E, whatever
     * the composer passed as the second argument.
     */
    public TripleComposable(q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, int i, int i2) {
        this.kind = i2;
        this.first = composableLambda;
        this.second = composableLambda2;
        this.third = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                DatePickerParts.showSectionsColumn(this.first, this.second, this.third, (i0.m_2) obj, i0.y_2.E(439));
                return unit;
            case 1:
                ((Number) obj2).intValue();
                PromptComposablesKt.PromptSectionWithSlots(this.first, this.second, this.third, (i0.m_2) obj, i0.y_2.E(439));
                return unit;
            default:
                ((Number) obj2).intValue();
                LoraPanelKt.LoraStats(this.first, this.second, this.third, (i0.m_2) obj, i0.y_2.E(439));
                return unit;
        }
    }
}
