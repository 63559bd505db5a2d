/*
 * Coroutine body that compares the last seen panel state with a newer one. When the state changes
 * from Opened to Closed, it sends the current prompt text to the handler through updatePrompt.
 * statusState serves as the memory of the previous value: it is overwritten with editState at the
 * end of every run, so each transition is acted on only once.
 */
package app.ui.compose;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function2;
import com.telvorix.alledor.domain.logic.PromptUpdate;
import i0.MutableState;
import i0.State;
import qb.CoroutineScope;

public final class PromptUpdater2 extends SuspendLambda implements Function2 {
    public final PredictionHandler model;
    public final MutableState promptState;
    public final MutableState statusState;
    public final MutableState editState;

    public PromptUpdater2(PredictionHandler predictionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.model = predictionHandler;
        this.promptState = mutableState;
        this.statusState = mutableState2;
        this.editState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PromptUpdater2(this.model, this.promptState, this.statusState, this.editState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PromptUpdater2 promptUpdater2 = (PromptUpdater2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        promptUpdater2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        MutableState mutableState = this.statusState;
        PanelState panelState = (PanelState) mutableState.getValue();
        PanelState opened = PanelState.Opened;
        State editState = this.editState;
        // Commit the prompt text when the panel goes from opened to closed
        if (panelState == opened && (PanelState) editState.getValue() == PanelState.Closed) {
            PromptUpdate.PromptText promptText = new PromptUpdate.PromptText((String) this.promptState.getValue());
            this.model.updatePrompt(promptText);
        }
        // Runs whether or not the prompt was sent, which keeps statusState one step behind
        // editState.
        mutableState.setValue((PanelState) editState.getValue());
        return Unit.INSTANCE;
    }
}
