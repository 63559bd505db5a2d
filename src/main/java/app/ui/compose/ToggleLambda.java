/*
 * Replays CropScreenKt.ImageViewer with a stored crop view state, two booleans, two one-argument
 * callbacks and a scale. invoke casts its first argument to a Composer and discards the second. It
 * always supplies the same fixed mask from ComposerUtils.updateChangedFlags, so no caller-provided
 * changed bits reach the viewer.
 */
package app.ui.compose;

import functions.Function1;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import core.Unit;

public final class ToggleLambda implements Function2 {

    public final CropViewState viewState;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onChange;
    public final float scale;
    public final Function1 onCrop;

    public ToggleLambda(CropViewState state, boolean enabled, boolean visible, Function1 onChange, float scale, Function1 onCrop, int unused) {
        this.viewState = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onChange = onChange;
        this.scale = scale;
        this.onCrop = onCrop;
    }

    public final Object invoke(Object composer, Object unused) {
        Composer comp = (Composer) composer;
        ((Integer) unused).intValue();
        int key = ComposerUtils.updateChangedFlags(1);
        CropScreenKt.ImageViewer(this.viewState, this.enabled, this.visible, this.onChange, this.scale, this.onCrop, comp, key);
        return Unit.INSTANCE;
    }
}
