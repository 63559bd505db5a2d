/*
 * Implements a three-argument suspend function whose result comes from the second argument alone,
 * with kind choosing among five behaviors. invoke builds a fresh instance of the same kind with
 * arity 3, stores the second argument in value, and runs invokeSuspend on it at once.
 * invokeSuspend passes the resume value through ResultChecks.throwOnFailure and returns the stored
 * value, or for kind 1 the auto eco mode read from the stored RemoteConfig. No branch returns the
 * suspension marker, so every call finishes synchronously.
 */
package app.core;

import app.ui.compose.ScreenRoute;
import app.util.ResultChecks;
import app.viewmodel.ConnectAction;
import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.RemoteConfig;
import com.telvorix.alledor.domain.model.User;
import com.telvorix.alledor.domain.use_case.MessageRelayConnectionStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ActionSwitchContinuation extends SuspendLambda implements Function3 {
    /**
     * Selects the branch in both invoke and invokeSuspend: 0 to 3 pick their own case, and any
     * other number falls to the default, which rebuilds with kind 4.
     */
    public final int kind;
    /**
     * Set only on the fresh instance made by invoke; invokeSuspend casts it to the type that
     * matches kind, so a non-null value of another type fails with ClassCastException.
     */
    public Object value;

    /**
     * The first number goes to SuspendLambda as the arity; invoke always passes 3.
     */
    public ActionSwitchContinuation(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    /**
     * In kinds 0, 2 and the default the first argument is cast but does not reach the result; the
     * continuation in p3 becomes the completion of the new instance.
     */
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                ScreenRoute route = (ScreenRoute) p1;
                PredictionAction action = (PredictionAction) p2;
                Continuation continuation = (Continuation) p3;
                ActionSwitchContinuation suspendLambda = new ActionSwitchContinuation(3, continuation, 0);
                suspendLambda.value = action;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Continuation continuation = (Continuation) p3;
                ActionSwitchContinuation suspendLambda = new ActionSwitchContinuation(3, continuation, 1);
                // Kind 1 does not cast its first argument, so any type is accepted there.
                suspendLambda.value = (RemoteConfig) p2;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                MessageRelayConnectionStatus status = (MessageRelayConnectionStatus) p1;
                ConnectAction connectAction = (ConnectAction) p2;
                Continuation continuation = (Continuation) p3;
                ActionSwitchContinuation suspendLambda = new ActionSwitchContinuation(3, continuation, 2);
                suspendLambda.value = connectAction;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                List list = (List) p2;
                Continuation continuation = (Continuation) p3;
                ActionSwitchContinuation suspendLambda = new ActionSwitchContinuation(3, continuation, 3);
                suspendLambda.value = list;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Unit unit = (Unit) p1;
                User user = (User) p2;
                Continuation continuation = (Continuation) p3;
                ActionSwitchContinuation suspendLambda = new ActionSwitchContinuation(3, continuation, 4);
                suspendLambda.value = user;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                PredictionAction action = (PredictionAction) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                return action;
            }
            case 1: {
                RemoteConfig config = (RemoteConfig) this.value;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                // Example: a stored RemoteConfig whose getAutoEcoMode returns false yields false
                // here, not the config itself.
                return config.getAutoEcoMode();
            }
            case 2: {
                ConnectAction connectAction = (ConnectAction) this.value;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                return connectAction;
            }
            case 3: {
                List list = (List) this.value;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                return list;
            }
            default: {
                User user = (User) this.value;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                return user;
            }
        }
    }
}
