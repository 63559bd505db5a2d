package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

/**
 * Launches a prompt-processing coroutine in the given scope without waiting for it.
 */
public final class ClearPromptAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final PredictionCoordinator owner;

    public ClearPromptAction(PredictionCoordinator owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearPromptAction action = new ClearPromptAction(owner, continuation);
        // Scope is stored for invokeSuspend to launch into.
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearPromptAction action = (ClearPromptAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Body does not suspend; Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The launched child outlives this call and is tied to the scope's lifetime.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessActionContinuation(owner, null));
        return Unit.INSTANCE;
    }
}
