/*
 * Coroutine body bound to a ModelHolder2: when invoked with a scope, it launches a
 * ConfigurationObserver and a WithContextContinuation for that holder as sibling jobs. The create
 * and invoke methods build a fresh copy for each call that carries the scope.
 */
package app.core;

import app.alledor.core.ModelHolder2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts the child coroutines for the owner and returns without waiting for any of them.
 */
public final class LoadScreensAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed to invoke; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final ModelHolder2 owner;

    public LoadScreensAction(ModelHolder2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadScreensAction action = new LoadScreensAction(owner, continuation);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadScreensAction action = (LoadScreensAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return of invokeSuspend is dropped, so the caller always gets Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so a failed start launches no children.
        ResultKt.throwOnFailure(result);
        // Two child coroutines are started in the same scope; the third, CollectFlowContinuation
        // (DeviceViewModel's flag), stays out: the flow it collects stands nowhere.
        ModelHolder2 owner;
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's context, and
        // DEFAULT start schedules it right away. The inline assignment lets the second launch use
        // the same holder.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigurationObserver(owner = this.owner));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithContextContinuation(owner));
        return Unit.INSTANCE;
    }
}
