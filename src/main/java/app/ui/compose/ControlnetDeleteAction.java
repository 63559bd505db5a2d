/*
 * Zero-argument action that asks the handler to remove a controlnet from the prompt by sending a
 * ControlnetDelete update built from the controlnet's preprocessor. Every variant value runs
 * identical code, so the result never depends on variant.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PromptUpdate;
import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlnetDeleteAction implements Function0 {
    public final int variant;
    public final PredictionHandler handler;
    public final Controlnet controlnet;

    public ControlnetDeleteAction(int variant, PredictionHandler handler, Controlnet controlnet) {
        this.variant = variant;
        this.handler = handler;
        this.controlnet = controlnet;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Only the preprocessor goes into the update; the controlnet's scale and other
                // fields are not passed along.
                PromptUpdate.ControlnetDelete delete = new PromptUpdate.ControlnetDelete(controlnet.getPreprocessor());
                handler.updatePrompt(delete);
                break;
            }
            case 1: {
                PromptUpdate.ControlnetDelete delete = new PromptUpdate.ControlnetDelete(controlnet.getPreprocessor());
                handler.updatePrompt(delete);
                break;
            }
            default: {
                PromptUpdate.ControlnetDelete delete = new PromptUpdate.ControlnetDelete(controlnet.getPreprocessor());
                handler.updatePrompt(delete);
                break;
            }
        }
        // The result is always Unit.INSTANCE, whichever branch ran.
        return Unit.INSTANCE;
    }
}
