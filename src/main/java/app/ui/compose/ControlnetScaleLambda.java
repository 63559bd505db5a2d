package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content lambdas that show a strength slider for a controlnet's scale; the variant selects which
 * handler kind is created.
 */
public final class ControlnetScaleLambda implements Function2 {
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
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0: {
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    // Uses | rather than || so that both f and h are called and each records its
                    // slot on every pass.
                    boolean inputsChanged = composerImpl.changed(handler) | composerImpl.changedInstance(controlnet);
                    Object onScaleChange = composerImpl.rememberedValue();
                    // Recreates the callback when the handler or controlnet changes, or on first
                    // composition, then stores it.
                    if (inputsChanged || onScaleChange == Composer.Companion.getEmpty()) {
                        // Variant 0 maps to handler kind 2, and the default branch to kind 0; this
                        // mapping is inverted.
                        onScaleChange = new ControlnetScaleHandler(2, handler, controlnet);
                        composerImpl.updateRememberedValue(onScaleChange);
                    }
                    // The second argument fixes the slider's lower value at 0.
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (Function1) onScaleChange, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    boolean inputsChanged = composerImpl.changed(handler) | composerImpl.changedInstance(controlnet);
                    Object onScaleChange = composerImpl.rememberedValue();
                    if (inputsChanged || onScaleChange == Composer.Companion.getEmpty()) {
                        // Variant 1 maps to handler kind 1.
                        onScaleChange = new ControlnetScaleHandler(1, handler, controlnet);
                        composerImpl.updateRememberedValue(onScaleChange);
                    }
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (Function1) onScaleChange, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    Controlnet controlnet = this.controlnet;
                    float scale = controlnet.getScale();
                    PredictionHandler handler = this.handler;
                    boolean inputsChanged = composerImpl.changed(handler) | composerImpl.changedInstance(controlnet);
                    Object onScaleChange = composerImpl.rememberedValue();
                    if (inputsChanged || onScaleChange == Composer.Companion.getEmpty()) {
                        // Any variant above 1 lands here and builds handler kind 0.
                        onScaleChange = new ControlnetScaleHandler(0, handler, controlnet);
                        composerImpl.updateRememberedValue(onScaleChange);
                    }
                    UpscaleComposables.showStrengthSlider(scale, 0.0F, (Function1) onScaleChange, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
