package app.ui.compose;

import com.telvorix.alledor.domain.logic.BusinessLogic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;

/**
 * Variant 0 draws the full prompt input and any other variant the compact one; both read state
 * only when the body runs.
 */
public final class StateBoundLambda implements Function2 {
    public final int variant;
    public final BusinessLogic logic;
    public final Function1 onValueChange;
    public final androidx.compose.runtime.MutableState state;

    public StateBoundLambda(BusinessLogic businessLogic2, Function1 function1, androidx.compose.runtime.MutableState state, int i) {
        this.variant = i;
        this.logic = businessLogic2;
        this.onValueChange = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                boolean parametersChanged = (iIntValue & 3) != 2;
                int flags = iIntValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // State is read inside the body, so a change to the value recomposes this
                    // scope alone.
                    TextFieldValue value = (TextFieldValue) this.state.getValue();
                    PromptComposablesKt.PromptInput(this.logic, value, this.onValueChange, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean parametersChanged = (iIntValue & 3) != 2;
                int flags = iIntValue & 1;
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute(flags, parametersChanged)) {
                    TextFieldValue value = (TextFieldValue) this.state.getValue();
                    PromptComposablesKt.PromptInputCompact(this.logic, value, this.onValueChange, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
