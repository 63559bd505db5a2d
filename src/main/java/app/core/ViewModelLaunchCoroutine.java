/*
 * Coroutine body for a FollowersScreenObserver that, given a CoroutineScope, hands four work
 * objects to qb.E_2.A. create stores the scope, and invokeSuspend reads it back. The order is
 * fixed: FollowingCombiner, FollowersStateCollector, FollowRequestCollector2, then FlowCombiner.
 * The last two also receive the androidx.lifecycle.B_2 value held here. The body runs in one step
 * with no suspension.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope from create; invokeSuspend casts it back on entry.
     */
    public Object collectedValue;
    public final FollowersScreenObserver result;
    public final androidx.lifecycle.B_2 this$0;

    public ViewModelLaunchCoroutine(FollowersScreenObserver followersScreenObserver, androidx.lifecycle.B_2 lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.result = followersScreenObserver;
        this.this$0 = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts both arguments, runs the new instance at once and returns Unit; the body's result
        // is dropped.
        ViewModelLaunchCoroutine viewModelLaunchCoroutine = (ViewModelLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        viewModelLaunchCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelLaunchCoroutine viewModelLaunchCoroutine = new ViewModelLaunchCoroutine(this.result, this.this$0, continuation);
        // Saved because invokeSuspend receives only the resume value, not the scope.
        viewModelLaunchCoroutine.collectedValue = obj;
        return viewModelLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The cast runs before throwOnFailure, so a missing scope fails first even if the resume
        // value is a failure.
        CoroutineScope coroutineScope = (CoroutineScope) this.collectedValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FollowersScreenObserver observer = this.result;
        // The first two objects are built from the observer alone.
        qb.E_2.A(coroutineScope, null, null, new FollowingCombiner(observer, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FollowersStateCollector(observer, null), 3);
        androidx.lifecycle.B_2 owner = this.this$0;
        // From here on, both objects are also given the androidx.lifecycle.B_2 value, after the
        // observer.
        qb.E_2.A(coroutineScope, null, null, new FollowRequestCollector2(observer, owner, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FlowCombiner(observer, owner, null), 3);
        return Unit.INSTANCE;
    }
}
