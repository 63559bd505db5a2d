/*
 * Builds the prompt input field from the current prompt text state, the
 * showPromptEnhancementButton flag in ViewState and three callbacks. The callbacks are a
 * ForwardingLambda around onBack, a PromptLambda tied to the business logic and the avatar and
 * prompt states, and an AdvancedOptionsDispatcher on the business logic. Each callback is kept
 * between calls through the composer and replaced only under the checks below.
 */
package app.ui.compose;

import app.core.AdvancedOptionsDispatcher;
import app.lambda.PromptLambda;

public final class PredictionComposable implements U9.n_2 {
    public final U9.k onBack;
    public final AppBusinessLogic logic;
    public final i0.b0_2 promptState;
    public final ViewState uiState;
    public final i0.b0_2 avatarState;

    public PredictionComposable(U9.k function1, AppBusinessLogic blVar, i0.b0_2 mutableState, ViewState viewState, i0.b0_2 mutableState2) {
        this.onBack = function1;
        this.logic = blVar;
        this.promptState = mutableState;
        this.uiState = viewState;
        this.avatarState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        int changed = (Integer) obj2;
        i0.r_2 composerImpl = (i0.r_2) obj;
        // When this check fails, no callbacks are built and the prompt state is not read; only
        // composerImpl.Q runs.
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            i0.b1_2 promptState = this.promptState;
            k1.z_2 value = (k1.z_2) promptState.getValue();
            U9.k onBack = this.onBack;
            boolean f = composerImpl.f(onBack);
            Object K = composerImpl.K();
            i0.V_2 empty = i0.l.a;
            // Each callback is remembered and recreated only when its inputs change
            if (f || K == empty) {
                K = new ForwardingLambda(onBack, 0);
                composerImpl.i0(K);
            }
            U9.k onTextChange = (U9.k) K;
            AppBusinessLogic businessLogic = this.logic;
            // The send callback depends on both businessLogic and promptState, and both checks
            // always run because the single | does not short-circuit.
            boolean b = composerImpl.f(businessLogic) | composerImpl.f(promptState);
            Object K2 = composerImpl.K();
            if (b || K2 == empty) {
                K2 = new PromptLambda(businessLogic, this.avatarState, promptState, 3);
                composerImpl.i0(K2);
            }
            U9.k onSend = (U9.k) K2;
            boolean f2 = composerImpl.f(businessLogic);
            Object K3 = composerImpl.K();
            if (f2 || K3 == empty) {
                K3 = new AdvancedOptionsDispatcher(businessLogic, 6);
                composerImpl.i0(K3);
            }
            // The prompt value is read once per pass, so the field shows the text held in
            // promptState at the moment this body runs.
            PromptScreensKt.PromptInputField(null, value, onTextChange, onSend, (U9.k) K3, this.uiState.showPromptEnhancementButton, ComposeComponents.promptFieldContent, composerImpl, 1572864);
        } else {
            composerImpl.Q();
        }
        return unit;
    }
}
