/*
 * Suspend lambda that takes a CoroutineScope and starts four jobs in it for one
 * PreferencesObserver, in this order: CollectAdsJob, StartSuspendLambda, PollingStarter and
 * FeedFlowJob.
 */
package app.core;

import app.coroutines.CoroutineLauncher;
import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAllContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final PreferencesObserver viewModel;

    public LaunchAllContinuation(PreferencesObserver viewModel, Continuation c) {
        super(2, c);
        this.viewModel = viewModel;
    }

    /**
     * Builds a fresh instance for each call and stores the scope in it; invoke then runs that
     * instance, so one lambda can be invoked more than once.
     */
    public final Continuation create(Object obj, Continuation c) {
        LaunchAllContinuation s = new LaunchAllContinuation(viewModel, c);
        s.scope = obj;
        return s;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((LaunchAllContinuation) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        PreferencesObserver viewModel = this.viewModel;
        // All four go through CoroutineLauncher.launch with the same scope, two nulls and 3; each
        // job gets the view model and a null continuation.
        CoroutineLauncher.launch(coroutineScope, null, null, new CollectAdsJob(viewModel, null), 3);

        CoroutineLauncher.launch(coroutineScope, null, null, new StartSuspendLambda(viewModel, null), 3);

        CoroutineLauncher.launch(coroutineScope, null, null, new PollingStarter(viewModel, null), 3);

        CoroutineLauncher.launch(coroutineScope, null, null, new FeedFlowJob(viewModel, null), 3);
        // Returns Unit right after the four launch calls return, without suspending.
        return Unit.INSTANCE;
    }
}
