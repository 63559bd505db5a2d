/*
 * Coroutine body that shuts down the relay for an AppLifecycleObserver. If the observer's tb.H0_2
 * holder has a value, it unbinds the observer's RelayServiceConnection from the context and then
 * calls k(null) on that holder. It then always asks the context to stop MessageRelayService.
 * Everything runs in one step with no suspension.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.telvorix.alledor.MessageRelayService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RelayStopCoroutine extends SuspendLambda implements Function2 {
    public final AppLifecycleObserver collectedValue;

    public RelayStopCoroutine(AppLifecycleObserver appLifecycleObserver, Continuation continuation) {
        super(2, continuation);
        this.collectedValue = appLifecycleObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance at once and returns Unit; the body's own return value is dropped.
        Object invokeSuspend = ((RelayStopCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation relayStopCoroutine = new RelayStopCoroutine(this.collectedValue, continuation);
        return relayStopCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppLifecycleObserver observer = this.collectedValue;
        // The observer's context field is cast to Context; both the unbind and the stop calls go
        // through it.
        final var context = (Context) observer.context;
        tb.H0_2 stateFlow = (tb.H0_2) observer.remoteConfigViewModel;
        // Unbinding is tried only while the holder's value is non-null, so a second run after
        // k(null) skips straight to stopService.
        if (stateFlow.getValue() != null) {
            try {
                context.unbindService((RelayServiceConnection) observer.workerUseCaseLazy);
            } catch (Exception exception) {
                // unbinding failures are ignored
            }
            // Reached even when unbindService throws, because the exception is caught just above.
            stateFlow.k(null);
        }

        final int RELAY_SERVICE_ID = MessageRelayService.RELAY_SERVICE_ID;
        // Runs whether or not the unbind branch ran, so the service stop is requested on every
        // invocation.
        context.stopService(new Intent(context, MessageRelayService.class));
        return Unit.INSTANCE;
    }
}
