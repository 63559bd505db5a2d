package app.core;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function2;
import app.alledor.core.ModelHolder2;
import qb.CoroutineScope;
import qb.E_2;
import s7.u0_2;

/**
 * Starts three child coroutines for the owner and returns without waiting for any of them.
 */
public final class LoadScreensAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final ModelHolder2 owner;

    public LoadScreensAction(ModelHolder2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadScreensAction action = new LoadScreensAction(owner, continuation);
        // Scope is kept so the children can be launched in it.
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadScreensAction action = (LoadScreensAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        // Body does not suspend; Unit is returned regardless.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(result);
        // Three child coroutines are started in the same scope
        ModelHolder2 owner;
        // The launch order sets the start order only; the children then run concurrently, and a
        // failure follows the scope's rules.
        E_2.A(scope, null, null, new ConfigurationObserver(owner = this.owner, null), 3);
        E_2.A(scope, null, null, new WithContextContinuation(owner, null), 3);
        E_2.A(scope, null, null, new CollectFlowContinuation(owner, null), 3);
        return Unit.a;
    }
}
