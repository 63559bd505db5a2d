/*
 * Coroutine body that takes a CoroutineScope and hands a new ProcessActionContinuation for the
 * same PredictionCoordinator to E_2.A in that scope, then completes with Unit. Each invoke runs on
 * a fresh copy made by create, which carries the scope.
 */
package app.core;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function2;
import qb.CoroutineScope;
import qb.E_2;
import s7.u0_2;

public final class ClearPromptAction extends SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final PredictionCoordinator owner;

    public ClearPromptAction(PredictionCoordinator owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearPromptAction action = new ClearPromptAction(owner, continuation);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearPromptAction action = (ClearPromptAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        // Whatever invokeSuspend returns is dropped, so the caller always gets Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(result);
        // The continuation argument is null; after this call the body returns Unit at once.
        E_2.A(scope, null, null, new ProcessActionContinuation(owner, null), 3);
        return Unit.a;
    }
}
