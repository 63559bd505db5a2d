/*
 * For each StateValue it is invoked with, it hands three new coroutine objects built from the
 * AuthCoordinator to qb.E_2.A with the captured scope, then completes with Unit. The objects are
 * RefreshCoroutine2, RefreshCoroutine3 and OwnerSuspendCoroutine, in that order. create drops the
 * value, so unlike CollectLaunchLambda no condition is checked.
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

public final class StartJobsLambda extends SuspendLambda implements Function2 {

    public final CoroutineScope scope;

    public final AuthCoordinator viewModel;

    public StartJobsLambda(CoroutineScope scope, AuthCoordinator viewModel, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new StartJobsLambda(scope, viewModel, completion);
    }

    @Override
    public final Object invoke(Object o, Object p0) {
        return ((StartJobsLambda) create((StateValue) o, (Continuation) p0)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Each invocation builds new objects, so repeated values lead to repeated calls and no
        // earlier ones are reused.
        qb.E_2.A(scope, null, null, new RefreshCoroutine2(viewModel, null), 3);
        qb.E_2.A(scope, null, null, new RefreshCoroutine3(viewModel, null), 3);
        qb.E_2.A(scope, null, null, new OwnerSuspendCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
