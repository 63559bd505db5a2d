/*
 * Stores the arguments of CropScreenKt.CropPanel so the panel can be replayed as a Function2 that
 * takes a Composer and a changed int. invoke ignores that int, builds a fixed mask with
 * ComposerUtils.updateChangedFlags, and forwards the crop view state, the flag and the four
 * composable slots unchanged.
 */
package app.ui.compose;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import internal.ComposableLambda;
import core.Unit;

public final class ContentLambda3 implements Function2 {
    public final CropViewState viewState;
    public final boolean flag;
    public final ComposableLambda content1;
    public final ComposableLambda content2;
    public final ComposableLambda content3;
    public final ComposableLambda content4;

    public ContentLambda3(CropViewState cropViewState, boolean flag, ComposableLambda content1, ComposableLambda content2, ComposableLambda content3, ComposableLambda content4, int unused) {
        this.viewState = cropViewState;
        this.flag = flag;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant is identical on every call, so nothing from the changed argument ever
        // reaches CropPanel.
        int changedFlags = ComposerUtils.updateChangedFlags(224641);
        CropScreenKt.CropPanel(this.viewState, this.flag, this.content1, this.content2, this.content3, this.content4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
