package app.ui.compose;

import app.core.AdvancedOptionsDispatcher;
import app.lambda.PromptLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the prompt input field. Its three callbacks are cached in the composer's slot table, so
 * they keep the same identity across recompositions.
 */
public final class PredictionComposable implements Function2 {
    public final Function1 onBack;
    public final AppBusinessLogic logic;
    public final androidx.compose.runtime.MutableState promptState;
    public final ViewState uiState;
    public final androidx.compose.runtime.MutableState avatarState;

    public PredictionComposable(Function1 function1, AppBusinessLogic blVar, androidx.compose.runtime.MutableState mutableState, ViewState viewState, androidx.compose.runtime.MutableState mutableState2) {
        this.onBack = function1;
        this.logic = blVar;
        this.promptState = mutableState;
        this.uiState = viewState;
        this.avatarState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = (Integer) obj2;
        Composer composerImpl = (Composer) obj;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableIntState promptState = this.promptState;
            TextFieldValue value = (TextFieldValue) promptState.getValue();
            Function1 onBack = this.onBack;
            boolean f = composerImpl.changed(onBack);
            Object K = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each callback is remembered and recreated only when its inputs change
            if (f || K == empty) {
                K = new ForwardingLambda(onBack, 0);
                composerImpl.updateRememberedValue(K);
            }
            Function1 onTextChange = (Function1) K;
            AppBusinessLogic businessLogic = this.logic;
            // A non-short-circuiting or is used so that both f calls always run. Each f call
            // consumes a slot, and skipping one would shift every slot after it.
            boolean b = composerImpl.changed(businessLogic) | composerImpl.changed(promptState);
            Object K2 = composerImpl.rememberedValue();
            if (b || K2 == empty) {
                K2 = new PromptLambda(businessLogic, this.avatarState, promptState, 3);
                composerImpl.updateRememberedValue(K2);
            }
            Function1 onSend = (Function1) K2;
            boolean f2 = composerImpl.changed(businessLogic);
            Object K3 = composerImpl.rememberedValue();
            if (f2 || K3 == empty) {
                K3 = new AdvancedOptionsDispatcher(businessLogic, 6);
                composerImpl.updateRememberedValue(K3);
            }
            // The final value 1572864 is the change mask passed for this call.
            PromptScreensKt.PromptInputField(null, value, onTextChange, onSend, (Function1) K3, this.uiState.showPromptEnhancementButton, ComposeComponents.promptFieldContent, composerImpl, 1572864);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
