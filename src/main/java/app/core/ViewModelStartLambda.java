package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

/**
 * Starts two child jobs in the given scope and returns at once without waiting for them.
 */
public final class ViewModelStartLambda extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final StartupObserver3 owner;

    public ViewModelStartLambda(StartupObserver3 startupObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = startupObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelStartLambda lambda = new ViewModelStartLambda(this.owner, continuation);
        // The scope is stored on the new instance because invokeSuspend reads it from there.
        lambda.scope = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelStartLambda lambda = (ViewModelStartLambda) create((CoroutineScope) obj, (Continuation) obj2);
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
        // Both jobs share the scope, so cancelling the scope stops both.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelStartJob(this.owner, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelFollowUpJob(this.owner, null));
        return Unit.INSTANCE;
    }
}
