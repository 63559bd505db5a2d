/*
 * Adapts two composable calls to a two-argument function. Kind 0 draws a screen header from a
 * scroll state, and kind 1 draws a date picker that reports selections through the stored
 * callback. The composer comes in as the first argument; the second is only null-checked, and the
 * calls pass freshly computed flags instead.
 */
package app.ui2;

import base.Unit;
import functions.Function1;
import functions.Function2;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import app.ui.compose.ComposeScreensKt;
import selection.ScrollState;

public final class ComposeAction2 implements Function2 {
    /**
     * Holds the scroll state for kind 0 and the date callback for kind 1, so its cast in invoke
     * must match kind.
     */
    public final Object callback;
    public final int kind;
    public final Modifier scope;
    public final long timestamp;

    public ComposeAction2(Modifier scope, long timestamp, Function1 callback, int changed) {
        this.kind = 1;
        this.scope = scope;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    public ComposeAction2(ScrollState scrollState, Modifier scope, long timestamp, int changed) {
        this.kind = 0;
        this.callback = scrollState;
        this.scope = scope;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ScrollState scrollState = (ScrollState) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ScreenContentComposables.ScreenHeader(scrollState, this.scope, this.timestamp, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                Function1 onDateSelected = (Function1) this.callback;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flag base here differs from the one in the header branch, so the two kinds
                // do not share flags.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(385);
                ComposeScreensKt.DatePicker(this.scope, this.timestamp, onDateSelected, composer2, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
