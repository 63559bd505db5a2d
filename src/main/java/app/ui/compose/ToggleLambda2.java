/*
 * Composable callback that redraws one PageDot for the stored selected flag, always passing E(1)
 * whatever arguments arrive.
 */
package app.ui.compose;

public final class ToggleLambda2 implements U9.n_2 {
    public final boolean selected;

    public ToggleLambda2(boolean selected, int flags) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i0.m_2 composer = (i0.m_2) composerArg;
        int changed = i0.y_2.E(1);
        PromptScreensKt.PageDot(selected, composer, changed);
        return D9.v_2.a;
    }
}
