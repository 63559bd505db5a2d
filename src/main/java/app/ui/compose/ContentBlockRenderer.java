/*
 * Deferred call that redraws one of three modifier-only composables with the arguments captured at
 * construction. Each invoke() receives a composer and an incoming flags value, reads that value as
 * an int but does not use it, and passes the stored changed and defaults values to the chosen
 * composable instead.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class ContentBlockRenderer implements Function2 {
    public final Modifier modifier;
    public final int variant;
    public final int changed;
    public final int defaults;

    public ContentBlockRenderer(Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is ORed into the stored changed value before ChangedFlags.update; the
                // defaults mask is passed unchanged.
                ComposeComponents.ThemedBackground(this.modifier, composer, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other two branches, this one passes changed as stored and ORs bit 0
                // into defaults instead, matching IconBadge's parameter order.
                PromptScreensKt.IconBadge(this.modifier, composer, this.changed, ChangedFlags.update(this.defaults | 1));
                return Unit.INSTANCE;
            default:
                ScreenComposables.MainScreen(this.modifier, composer, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
