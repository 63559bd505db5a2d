/*
 * Coroutine body that checks a Prediction's prompt against current app state. It takes a snapshot
 * from the PredictionCoordinator's state flows of the blocked words, the remote config's
 * validation rules, the user profile, the signed-in user's token, the callback URL and the device
 * item list. It then returns whatever PromptValidator.validatePrompt yields. Each value is read
 * once at call time, so later flow updates do not reach a validation already under way.
 */
package app.core;

import com.telvorix.alledor.domain.model.AuthStatus;
import com.telvorix.alledor.domain.model.BlockedWords;
import com.telvorix.alledor.domain.model.MonaiToken;
import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.Prompt;
import com.telvorix.alledor.domain.model.PromptValidationRules;
import com.telvorix.alledor.domain.model.RemoteConfig;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.domain.use_case.PromptValidator;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function2;
import java.util.List;
import java.util.Map;
import qb.CoroutineScope;
import s7.u0_2;

public final class PromptValidationAction extends SuspendLambda implements Function2 {
    public final PromptValidator validator;
    public final Prediction prediction;
    public final PredictionCoordinator source;

    public PromptValidationAction(PromptValidator validator, Prediction prediction, PredictionCoordinator source, Continuation continuation) {
        super(2, continuation);
        this.validator = validator;
        this.prediction = prediction;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped; the copy carries only the validator, the prediction and
        // the coordinator.
        Prediction prediction = this.prediction;
        PredictionCoordinator source = this.source;
        return new PromptValidationAction(validator, prediction, source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the Unit-returning bodies, this passes validatePrompt's result back to the
        // caller. A scope that is not a CoroutineScope fails the cast.
        return ((PromptValidationAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(result);
        Prompt prompt = prediction.getPrompt();
        PredictionCoordinator coordinator = this.source;
        BlockedWords value = (BlockedWords) coordinator.appRemoteData.blockedWords.flow.getValue();
        // The config value must be non-null, or getPromptValidationRules throws
        // NullPointerException.
        PromptValidationRules promptValidationRules = ((RemoteConfig) coordinator.remoteConfig.config.flow.getValue()).getPromptValidationRules();
        UserProfile userProfile = (UserProfile) coordinator.profile.userProfile.flow.getValue();
        // Both the auth status and its user must be non-null, or the token lookup throws.
        MonaiToken token = ((AuthStatus) coordinator.auth.authStatus.flow.getValue()).getUser().getToken();
        // The ephemeral values flow must hold a Map; a key that is present but maps to null is
        // treated the same as a missing key.
        String callbackUrl = (String) ((Map) coordinator.ephemeralData.values.flow.getValue()).get("callback_url");
        // A missing callback URL is passed on as an empty string
        String safeCallbackUrl = callbackUrl == null ? "" : callbackUrl;
        // Handed to the validator as a raw List, with no element type checked.
        List list = (List) coordinator.device.items.flow.getValue();
        return validator.validatePrompt(prompt, value, promptValidationRules, userProfile, token, safeCallbackUrl, list);
    }
}
