/*
 * Zero-argument callback that reads the current text from textState, sends it to onUpdate wrapped
 * in a PromptUpdate, then calls onDone. The variant only picks the PromptUpdate subtype.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PromptUpdate;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptUpdateLambda implements Function0 {
    // 0 updates the prompt text, anything else the negative prompt.
    public final int variant;
    public final Function1 onUpdate;
    public final Function0 onDone;
    public final androidx.compose.runtime.MutableState textState;

    public PromptUpdateLambda(Function1 onUpdate, Function0 onDone, androidx.compose.runtime.MutableState textState, int variant) {
        this.variant = variant;
        this.onUpdate = onUpdate;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.onUpdate;
        androidx.compose.runtime.MutableState state = this.textState;
        Function0 function0 = this.onDone;
        switch (i) {
            case 0:
                // The held value must be a TextFieldValue; only its text is sent, and its
                // selection and composition are dropped. onUpdate runs before onDone, so the
                // update is delivered before onDone runs.
                function1.invoke(new PromptUpdate.PromptText(((TextFieldValue) state.getValue()).getText()));
                function0.invoke();
                break;
            default:
                // Same sequence as case 0; only the wrapper type differs.
                function1.invoke(new PromptUpdate.NegativePrompt(((TextFieldValue) state.getValue()).getText()));
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
