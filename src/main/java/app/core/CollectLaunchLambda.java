/*
 * Handles each StateValue delivered to it as a suspend lambda: when the value's enabled flag is
 * set, it hands two new coroutine objects built from the viewModel to qb.E_2.A together with the
 * captured scope; otherwise it does nothing. create copies the scope and viewModel into a fresh
 * instance and stores the incoming value, and invoke runs that instance straight away.
 */
package app.core;

import app.viewmodel.StateValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectLaunchLambda extends SuspendLambda implements Function2 {

    /**
     * Holds the StateValue given to create, not a coroutine result; invokeSuspend casts it back.
     */
    public Object result;

    public final CoroutineScope scope;

    public final AppStartupObserver viewModel;

    public CollectLaunchLambda(CoroutineScope scope, AppStartupObserver viewModel, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        CollectLaunchLambda lambda = new CollectLaunchLambda(scope, viewModel, completion);
        lambda.result = o;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CollectLaunchLambda) create((StateValue) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StateValue state = (StateValue) this.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before either object is built.
        ResultKt.throwOnFailure(result);
        if (state.enabled) {
            final CoroutineScope launchScope = scope;

            qb.E_2.A(launchScope, null, null, new CollectCoroutine(viewModel), 3);

            qb.E_2.A(launchScope, null, null, new FlowCollectCoroutine5(viewModel), 3);
        }
        return Unit.INSTANCE;
    }
}
