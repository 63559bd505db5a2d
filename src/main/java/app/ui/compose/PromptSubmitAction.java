package app.ui.compose;

import app.core.AppAction;
import com.telvorix.alledor.domain.logic.BusinessLogic;
import com.telvorix.alledor.domain.logic.PromptUpdate;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 submits prompt text through business logic; any other kind performs a one-shot submit
 * through a callback. The meaning of each field depends on kind.
 */
public final class PromptSubmitAction implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object inputState;
    public final androidx.compose.runtime.MutableState submitState;
    public final androidx.compose.runtime.MutableState state;

    public PromptSubmitAction(Object viewModel, Object blVar, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.inputState = blVar;
        this.submitState = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ViewState viewState = (ViewState) this.viewModel;
                BusinessLogic businessLogic = (AppBusinessLogic) this.inputState;
                MutableIntState textState = this.submitState;
                // When chat is not allowed and the text is empty, the submit only flips the toggle
                // state and no prompt is sent.
                if (!viewState.allowChat && ((TextFieldValue) textState.getValue()).a.b.length() <= 0) {
                    androidx.compose.runtime.MutableState toggleState = this.state;
                    toggleState.setValue(!(Boolean) toggleState.getValue());
                } else {
                    // The prompt text must be updated before onAppAction, so the action reads the
                    // new text.
                    businessLogic.updatePrompt(new PromptUpdate.PromptText(((TextFieldValue) textState.getValue()).a.b));
                    ((AppViewModel) businessLogic).onAppAction(AppAction.INSTANCE);
                }
                return unit;
            }
            default: {
                Function1 onSubmit = (Function1) this.viewModel;
                TextFieldValue inputValue = (TextFieldValue) this.inputState;
                androidx.compose.runtime.MutableState submitState = this.submitState;
                // The flag guards against double submission. Once it is true, further clicks do
                // nothing until something else resets it.
                if (!(Boolean) submitState.getValue()) {
                    Boolean submitted = Boolean.TRUE;
                    submitState.setValue(submitted);
                    this.state.setValue(submitted);
                    // Both states are set before the callback, so a re-entrant click during the
                    // callback is already ignored.
                    onSubmit.invoke(inputValue.getText());
                }
                return unit;
            }
        }
    }
}
