/*
 * Coroutine body that takes a StateValue and hands nine work objects for a ProfileManager2 to
 * qb.E_2.A. It uses the CoroutineScope captured at construction, not the invoke argument, which is
 * a StateValue. create stores that StateValue so invokeSuspend can pass it to StateCollector. The
 * other eight objects get only the ProfileManager2. The calls happen in a fixed order within one
 * step, with no suspension.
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

public final class ScopeLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the StateValue given to create; invokeSuspend casts it back before anything else runs.
     */
    public Object collectedValue;
    public final CoroutineScope this$0;
    public final ProfileManager2 result;

    public ScopeLaunchCoroutine(CoroutineScope coroutineScope, ProfileManager2 profileManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = coroutineScope;
        this.result = profileManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to StateValue; a value of any other type fails here with
        // ClassCastException.
        Object invokeSuspend = ((ScopeLaunchCoroutine) create((StateValue) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScopeLaunchCoroutine scopeLaunchCoroutine = new ScopeLaunchCoroutine(this.this$0, this.result, continuation);
        // Each invocation gets its own instance, so two StateValues produce two separate sets of
        // nine calls.
        scopeLaunchCoroutine.collectedValue = obj;
        return scopeLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read before throwOnFailure, so the cast to StateValue happens even when the resume value
        // is a failure.
        StateValue stateValue = (StateValue) this.collectedValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileManager2 profileManager = this.result;
        // StateCollector is the only one of the nine that receives the StateValue.
        qb.E_2.A(this.this$0, null, null, new StateCollector(profileManager, stateValue, null), 3);
        // The remaining eight calls use the same scope, null, null, a new object built from the
        // ProfileManager2, and 3, in the order shown.
        qb.E_2.A(this.this$0, null, null, new SettingsCollector(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new ProfileSyncCoroutine(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new RefreshCoroutine(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new BackgroundStarter(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new RepositoryRunner(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new RepositoryWorker(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new PaywallRefreshCoroutine(profileManager, null), 3);
        qb.E_2.A(this.this$0, null, null, new PaywallInitCoroutine(profileManager, null), 3);
        return Unit.INSTANCE;
    }
}
