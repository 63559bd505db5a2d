/*
 * Handles two submit actions, chosen by kind, using untyped fields whose types depend on that
 * kind. Kind 0 sends the prompt text to the business logic and then dispatches AppAction, or flips
 * a toggle state instead when chat is not allowed and the text is empty. Any other kind submits
 * the input text to a callback at most once, guarded by a Boolean state.
 */
package app.ui.compose;

import app.core.AppAction;
import com.telvorix.alledor.domain.logic.BusinessLogic;
import com.telvorix.alledor.domain.logic.PromptUpdate;

public final class PromptSubmitAction implements U9.a_2 {
    public final int kind;
    public final Object viewModel;
    public final Object inputState;
    public final i0.b0_2 submitState;
    public final i0.b0_2 state;

    public PromptSubmitAction(Object viewModel, Object blVar, i0.b0_2 mutableState, i0.b0_2 mutableState2, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.inputState = blVar;
        this.submitState = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0: {
                ViewState viewState = (ViewState) this.viewModel;
                BusinessLogic businessLogic = (AppBusinessLogic) this.inputState;
                i0.b1_2 textState = this.submitState;
                // The toggle flips only when allowChat is false and the text length is 0; for
                // example, allowChat false with text "a" still updates the prompt and dispatches
                // the action.
                if (!viewState.allowChat && ((k1.z_2) textState.getValue()).a.b.length() <= 0) {
                    i0.b0_2 toggleState = this.state;
                    toggleState.setValue(!(Boolean) toggleState.getValue());
                } else {
                    businessLogic.updatePrompt(new PromptUpdate.PromptText(((k1.z_2) textState.getValue()).a.b));
                    ((AppViewModel) businessLogic).onAppAction(AppAction.INSTANCE);
                }
                return unit;
            }
            default: {
                U9.k onSubmit = (U9.k) this.viewModel;
                k1.z_2 inputValue = (k1.z_2) this.inputState;
                i0.b0_2 submitState = this.submitState;
                // Once submitState is TRUE, later calls do nothing until it is reset elsewhere;
                // both states are set before onSubmit runs, so a call made from inside onSubmit
                // returns at once.
                if (!(Boolean) submitState.getValue()) {
                    Boolean submitted = Boolean.TRUE;
                    submitState.setValue(submitted);
                    this.state.setValue(submitted);
                    onSubmit.invoke(inputValue.a.b);
                }
                return unit;
            }
        }
    }
}
