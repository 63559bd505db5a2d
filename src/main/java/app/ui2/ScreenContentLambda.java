/*
 * Defers a call to one of nine modifier-only composables, chosen by kind, behind a two-argument
 * function that receives the composer and a boxed flags value. The flags argument is only checked
 * for null. Each branch derives its flags from the changed value stored at construction instead.
 */
package app.ui2;

import base.Unit;
import functions.Function2;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import app.ui.compose.ComposeComponents;
import app.ui.compose.ComposeScreensKt;
import app.ui.compose.DatePickerParts;
import app.ui.compose.EditMenus;
import app.ui.compose.PredictionScreens;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Recorded changed flags; kind 0 passes them as a separate argument, while the other kinds OR
     * in the lowest bit before updateChangedFlags.
     */
    public final int changed;
    public final Modifier modifier;

    /**
     * Fixes kind 0; the flags parameter is not stored.
     */
    public ScreenContentLambda(Modifier modifier, int flags, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The trailing byte only gives this constructor a signature distinct from the three-argument
     * one; its value is ignored.
     */
    public ScreenContentLambda(Modifier modifier, int changed, int kind, byte marker) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                changedValue.getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                // Screen content gets a fixed flags base plus the raw changed value, unlike every
                // other branch.
                ScreenContentComposables.ScreenContent(this.modifier, composer, updateChangedFlags, this.changed);
                break;
            case 1:
                changedValue.getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                EditMenus.EditMenuPreview(this.modifier, composer, updateChangedFlags2);
                break;
            case 2:
                changedValue.getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.DefaultSettingsItem(this.modifier, composer, updateChangedFlags3);
                break;
            case 3:
                changedValue.getClass();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeComponents.FloatingActionButton(this.modifier, composer, updateChangedFlags4);
                break;
            case 4:
                changedValue.intValue();
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.FeatureListScreen(this.modifier, composer, updateChangedFlags5);
                break;
            case 5:
                changedValue.intValue();
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.LogoImage(this.modifier, composer, updateChangedFlags6);
                break;
            case 6:
                changedValue.getClass();
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.FeatureList(this.modifier, composer, updateChangedFlags7);
                break;
            case 7:
                changedValue.getClass();
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changed | 1);
                DatePickerParts.ResourceIcon(this.modifier, composer, updateChangedFlags8);
                break;
            // Any kind outside 0 to 7 draws the default action button.
            default:
                changedValue.getClass();
                int updateChangedFlags9 = ComposerUtils.updateChangedFlags(this.changed | 1);
                PredictionScreens.DefaultActionButton(this.modifier, composer, updateChangedFlags9);
                break;
        }
        return Unit.INSTANCE;
    }
}
