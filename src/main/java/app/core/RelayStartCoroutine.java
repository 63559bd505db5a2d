/*
 * Coroutine body that, given a CoroutineScope, hands three work objects for an
 * AppLifecycleObserver to qb.E_2.A on that scope. create stores the scope in the field named
 * constructor, and invokeSuspend reads it back. The objects are passed in a fixed order:
 * DataCollector, then ServiceStateCollector, then PredictionListCollector. Only
 * PredictionListCollector also receives the androidx.lifecycle.B_2 value held by this coroutine.
 * The body itself never suspends.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RelayStartCoroutine extends SuspendLambda implements Function2 {
    public final AppLifecycleObserver this$0;
    public final androidx.lifecycle.B_2 collectedValue;
    /**
     * Holds the CoroutineScope given to create; it stays null on an instance that was built
     * directly and never passed through create.
     */
    public Object constructor;

    public RelayStartCoroutine(Continuation continuation, AppLifecycleObserver appLifecycleObserver, androidx.lifecycle.B_2 lifecycleOwner) {
        super(2, continuation);
        this.this$0 = appLifecycleObserver;
        this.collectedValue = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments, runs the new instance at once and returns Unit, whatever the body
        // produces.
        RelayStartCoroutine relayStartCoroutine = (RelayStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        relayStartCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RelayStartCoroutine relayStartCoroutine = new RelayStartCoroutine(continuation, this.this$0, this.collectedValue);
        // The scope is saved here because invokeSuspend receives only the resume value and must
        // read the scope from this field.
        relayStartCoroutine.constructor = obj;
        return relayStartCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read before throwOnFailure, so the cast to CoroutineScope happens even if the resume
        // value is a failure.
        CoroutineScope coroutineScope = (CoroutineScope) this.constructor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppLifecycleObserver observer = this.this$0;
        // Each of the three calls gets the same scope, null for the two middle arguments and 3 for
        // the last, in this order.
        qb.E_2.A(coroutineScope, null, null, new DataCollector(observer, null), 3);
        qb.E_2.A(coroutineScope, null, null, new ServiceStateCollector(observer, null), 3);
        // Unlike the other two, PredictionListCollector takes null first, then the observer, then
        // the androidx.lifecycle.B_2 value.
        qb.E_2.A(coroutineScope, null, null, new PredictionListCollector(null, observer, this.collectedValue), 3);
        return Unit.INSTANCE;
    }
}
