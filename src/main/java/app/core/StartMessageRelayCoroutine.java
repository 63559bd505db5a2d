/*
 * Starts the message relay service for an AppLifecycleObserver and then sets its service state to
 * MessageRelayManager. The body binds MessageRelayService through the observer's connection object
 * and also starts that service. On API 26 and above it starts it through
 * ServiceStarter.startForeground, and below 26 through startService. An exception from binding or
 * starting is reported to the observer's tracker under a fixed label and not rethrown. The state
 * update after the try block therefore runs whether or not the service came up.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import app.dispatch2.ServiceStarter;
import app.viewmodel.AnalyticsTracker;
import com.telvorix.alledor.MessageRelayService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class StartMessageRelayCoroutine extends SuspendLambda implements Function1 {
    /**
     * Every field used by the body is read from here and cast to the type it needs.
     */
    public final AppLifecycleObserver owner;

    public StartMessageRelayCoroutine(AppLifecycleObserver appLifecycleObserver, Continuation continuation2) {
        super(1, continuation2);
        this.owner = appLifecycleObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation2) {
        return new StartMessageRelayCoroutine(this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a fresh copy once and returns Unit without checking the body's result; the body has
        // no suspension point.
        StartMessageRelayCoroutine coroutine = (StartMessageRelayCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        AppLifecycleObserver appLifecycleObserver = this.owner;
        // This cast is outside the try block, so a context field of another type throws
        // ClassCastException without being reported.
        Context context = (Context) appLifecycleObserver.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        try {
            int stable = MessageRelayService.$stable;
            // The connection cast happens inside the try block, so a mismatch there is caught and
            // reported. The boolean from bindService is ignored.
            context.bindService(new Intent(context, (Class<?>) MessageRelayService.class), (RelayServiceConnection) appLifecycleObserver.workerUseCaseLazy, 1);
            Intent intent = new Intent(context, (Class<?>) MessageRelayService.class);
            // For example, SDK 26 or 33 uses ServiceStarter.startForeground, while SDK 25 falls
            // back to startService.
            if (Build.VERSION.SDK_INT >= 26) {
                ServiceStarter.startForeground(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            ((AnalyticsTracker) appLifecycleObserver.predictionViewModel).reportError(e, "MessageRelayManager.startConnection");
        }
        // This runs after both success and a caught failure, so the state always moves to
        // MessageRelayManager once the body completes.
        appLifecycleObserver.serviceManagerViewModel.updateState(MessageRelayManager.instance);
        return Unit.INSTANCE;
    }
}
