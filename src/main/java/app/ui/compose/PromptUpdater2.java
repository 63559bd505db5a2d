package app.ui.compose;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.telvorix.alledor.domain.logic.PromptUpdate;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Syncs the panel status to the edit state and sends the prompt text once, when the panel changes
 * from opened to closed.
 */
public final class PromptUpdater2 extends SuspendLambda implements Function2 {
    public final PredictionHandler model;
    public final androidx.compose.runtime.MutableState promptState;
    public final androidx.compose.runtime.MutableState statusState;
    public final androidx.compose.runtime.MutableState editState;

    public PromptUpdater2(PredictionHandler predictionHandler, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.statusState;
        PanelState panelState = (PanelState) mutableState.getValue();
        PanelState opened = PanelState.Opened;
        State editState = this.editState;
        // Commit the prompt text when the panel goes from opened to closed
        if (panelState == opened && (PanelState) editState.getValue() == PanelState.Closed) {
            PromptUpdate.PromptText promptText = new PromptUpdate.PromptText((String) this.promptState.getValue());
            this.model.updatePrompt(promptText);
        }
        // The status is always copied from the edit state, even when nothing was committed, so the
        // next run compares against the latest value.
        mutableState.setValue((PanelState) editState.getValue());
        return Unit.INSTANCE;
    }
}
