package app.ui.compose;

import com.telvorix.alledor.domain.logic.PromptUpdate;

import D9.Unit;
import U9.Function0;
import U9.Function1;

public final class PromptUpdateLambda implements Function0 {
    // 0 updates the prompt text, anything else the negative prompt.
    public final int variant;
    public final Function1 onUpdate;
    public final Function0 onDone;
    public final i0.b0_2 textState;

    public PromptUpdateLambda(Function1 onUpdate, Function0 onDone, i0.b0_2 textState, int variant) {
        this.variant = variant;
        this.onUpdate = onUpdate;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.onUpdate;
        i0.b0_2 state = this.textState;
        Function0 function0 = this.onDone;
        switch (i) {
            case 0:
                // The update is sent before onDone runs, so the done handler sees the new prompt
                // already applied.
                function1.invoke(new PromptUpdate.PromptText(((k1.z_2) state.getValue()).a.b));
                function0.invoke();
                break;
            // Any variant other than 0 sends a negative prompt update.
            default:
                function1.invoke(new PromptUpdate.NegativePrompt(((k1.z_2) state.getValue()).a.b));
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
