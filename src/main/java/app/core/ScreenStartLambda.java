package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

/**
 * Starts four child jobs in the given scope, then passes the navigation instance to the service
 * manager, and returns without waiting.
 */
public final class ScreenStartLambda extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final StartupObserver owner;

    public ScreenStartLambda(StartupObserver startupObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = startupObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenStartLambda lambda = new ScreenStartLambda(this.owner, continuation);
        // The scope is stored on the new instance because invokeSuspend reads it from there.
        lambda.scope = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScreenStartLambda lambda = (ScreenStartLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failure, before any job starts.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendingCallLambda(this.owner, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendHandleJob(this.owner, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowCollectJob2(this.owner, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CombineFlowsJob(this.owner, null));
        // This runs right after the launches, while those jobs may still be running.
        this.owner.serviceManagerViewModel.setManager(NavigationManager.instance);
        return Unit.INSTANCE;
    }
}
