package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for three switch or checkbox composables, selected by variant.
 */
public final class SettingsLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onCheckedChange;

    public SettingsLambda(Modifier modifier, boolean checked, Function1 onCheckedChange, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0: {
                // The first two variants pass 385 rather than 1, keeping extra changed bits for
                // their callee.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                ComposeScreensKt.ShadowSwitch(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                ComposeScreensKt.ShadowSwitchRow(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PredictionScreens.SelectableCheckbox(modifier, this.checked, onCheckedChange, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
