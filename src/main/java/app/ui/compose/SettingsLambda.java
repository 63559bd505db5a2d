/*
 * Composable callback that redraws a two-state control from a modifier, a checked flag and a
 * change callback. Variant 0 draws a ShadowSwitch, variant 1 a ShadowSwitchRow, and any other
 * variant a SelectableCheckbox.
 */
package app.ui.compose;

public final class SettingsLambda implements U9.n_2 {
    public final int variant;
    public final u0.s_2 modifier;
    public final boolean checked;
    public final U9.k onCheckedChange;

    public SettingsLambda(u0.s_2 modifier, boolean checked, U9.k onCheckedChange, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        i0.m_2 composer = (i0.m_2) composerArg;
        switch (variant) {
            case 0: {
                // Variants 0 and 1 pass 385 to E, while the default branch passes 1; the incoming
                // changed argument is never read.
                int changed = i0.y_2.E(385);
                ComposeScreensKt.ShadowSwitch(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
            case 1: {
                int changed = i0.y_2.E(385);
                ComposeScreensKt.ShadowSwitchRow(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
            default: {
                int changed = i0.y_2.E(1);
                PredictionScreens.SelectableCheckbox(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
        }
        return D9.v_2.a;
    }
}
