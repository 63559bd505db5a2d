/*
 * Deferred call that redraws a ControlNet settings card with the controlnet, strength, composable
 * slots, enabled state and click callback captured at construction. It keeps no per-call state:
 * every invoke() forwards the same stored arguments together with a fixed flags value.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ControlnetSection implements Function2 {
    public final ComposableLambda alignment;
    public final ComposableLambda brush;
    public final Controlnet controlnet;
    public final boolean enabled;
    public final ComposableLambda height;
    public final Function0 onClick;
    public final float strength;
    public final ComposableLambda width;

    /**
     * The trailing int argument is accepted but not stored, so it has no effect on rendering.
     */
    public ControlnetSection(Controlnet controlnet, float strength, ComposableLambda brush, ComposableLambda width, ComposableLambda height, boolean enabled, ComposableLambda alignment, Function0 onClick, int unused) {
        this.controlnet = controlnet;
        this.strength = strength;
        this.brush = brush;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.alignment = alignment;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags argument is a fixed constant passed through ChangedFlags.update, not derived
        // from changedArg, so every redraw sends the card the same flags.
        UpscaleComposables.showControlnetCard(this.controlnet, this.strength, this.brush, this.width, this.height, this.enabled, this.alignment, this.onClick, composer, ChangedFlags.update(1600897));
        return Unit.INSTANCE;
    }
}
