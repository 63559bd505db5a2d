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
 * Launches a refresh coroutine in the given scope and returns immediately.
 */
public final class StartCollectionAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final BlockedUsersObserver owner;

    public StartCollectionAction(BlockedUsersObserver owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartCollectionAction action = new StartCollectionAction(owner, continuation);
        // The scope is kept so invokeSuspend can launch a child in it.
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartCollectionAction action = (StartCollectionAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned whatever it yields.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Child coroutine runs independently; failures follow the scope's rules, not this call.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshContinuation(owner, null));
        return Unit.INSTANCE;
    }
}
