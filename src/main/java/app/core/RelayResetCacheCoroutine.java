/*
 * Coroutine body that clears the relay repository's cache on a MessageRelayService. It is invoked
 * with a MessageRelay, but the relay value is dropped, so each call resets the cache whatever the
 * relay holds. It runs to the end in one step and never suspends.
 */
package app.core;

import com.telvorix.alledor.MessageRelayService;
import com.telvorix.alledor.domain.model.MessageRelay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RelayResetCacheCoroutine extends SuspendLambda implements Function2 {
    public final MessageRelayService this$0;

    public RelayResetCacheCoroutine(MessageRelayService messageRelayService, Continuation continuation) {
        super(2, continuation);
        this.this$0 = messageRelayService;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to MessageRelay, then runs a fresh instance immediately; the
        // body's result is discarded and Unit is returned.
        Object invokeSuspend = ((RelayResetCacheCoroutine) create((MessageRelay) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The MessageRelay argument is not stored, which is why invokeSuspend never refers to it.
        return new RelayResetCacheCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs once per invocation with no condition, so two emissions in a row reset the cache
        // twice.
        this.this$0.relayRepository.resetCache();
        return Unit.INSTANCE;
    }
}
