/*
 * Composable callback that redraws AnimatedProgressRing with two stored integers, ignoring the
 * incoming changed argument.
 */
package app.ui.compose;

public final class ParamsLambda implements U9.n_2 {
    public final int firstValue;
    public final int secondValue;
    public final int changedFlags;

    public ParamsLambda(int firstValue, int secondValue, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i0.m_2 composer = (i0.m_2) composerArg;
        // Bit 0 is forced on before E, so changedFlags 0 gives 1 and 6 gives 7.
        int changed = i0.y_2.E(this.changedFlags | 1);
        PredictionScreens.AnimatedProgressRing(firstValue, secondValue, composer, changed);
        return D9.v_2.a;
    }
}
