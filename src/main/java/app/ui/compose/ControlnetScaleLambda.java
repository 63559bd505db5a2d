/*
 * Composable callback that draws a strength slider for one controlnet, showing its current scale
 * with 0.0F as the second argument and an on-change handler built from the handler and the
 * controlnet. The three variants differ only in the number passed to ControlnetScaleHandler:
 * variant 0 passes 2, variant 1 passes 1, and any other passes 0. The handler object is read back
 * through K and rebuilt only when f or h reports a change, or when K returns i0.l.a.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;

public final class ControlnetScaleLambda implements U9.n_2 {
    public final int variant;
    public final Controlnet controlnet;
    public final PredictionHandler handler;

    public ControlnetScaleLambda(int variant, PredictionHandler handler, Controlnet controlnet) {
        this.variant = variant;
        this.controlnet = controlnet;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        i0.m_2 composer = (i0.m_2) composerArg;
        // Unboxing throws NullPointerException if changedArg is null and ClassCastException if it
        // is not an Integer.
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0: {
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                // Bit 0 of changed is passed with shouldRender; changed = 2 gives false and 0,
                // while changed = 3 gives true and 1.
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    // The bitwise | makes both f and h run on every pass, so the controlnet check
                    // is not skipped when the handler check already returned true.
                    boolean inputsChanged = composerImpl.f(handler) | composerImpl.h(controlnet);
                    Object onScaleChange = composerImpl.K();
                    // A new ControlnetScaleHandler is created and stored through i0 only when an
                    // input changed or K returned i0.l.a; otherwise the object from K is reused as
                    // it is.
                    if (inputsChanged || onScaleChange == i0.l.a) {
                        // Variant 0 maps to handler kind 2, so the kind numbers run opposite to
                        // the variant numbers.
                        onScaleChange = new ControlnetScaleHandler(2, handler, controlnet);
                        composerImpl.i0(onScaleChange);
                    }
                    // The object from K is cast to U9.k, so whatever was stored through i0 must
                    // implement it or the cast fails.
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (U9.k) onScaleChange, composerImpl, 0);
                } else {
                    // Q runs in place of drawing whenever N returns false.
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            case 1: {
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    boolean inputsChanged = composerImpl.f(handler) | composerImpl.h(controlnet);
                    Object onScaleChange = composerImpl.K();
                    if (inputsChanged || onScaleChange == i0.l.a) {
                        // Same steps as variant 0, but with handler kind 1.
                        onScaleChange = new ControlnetScaleHandler(1, handler, controlnet);
                        composerImpl.i0(onScaleChange);
                    }
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (U9.k) onScaleChange, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    boolean inputsChanged = composerImpl.f(handler) | composerImpl.h(controlnet);
                    Object onScaleChange = composerImpl.K();
                    if (inputsChanged || onScaleChange == i0.l.a) {
                        // Any variant other than 0 or 1 uses handler kind 0.
                        onScaleChange = new ControlnetScaleHandler(0, handler, controlnet);
                        composerImpl.i0(onScaleChange);
                    }
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (U9.k) onScaleChange, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
        }
    }
}
