/*
 * Three-argument coroutine body that takes a connection status and a WebsocketAction and completes
 * with that same action. The mode fixed at construction picks a branch, and each invoke builds a
 * fresh handler of arity 3 that holds the action and runs it at once.
 */
package app.core;

import com.telvorix.alledor.domain.model.WebsocketAction;
import com.telvorix.alledor.domain.use_case.MessageRelayConnectionStatus;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function3;
import s7.u0_2;

public final class WebsocketActionHandler extends SuspendLambda implements Function3 {
    /**
     * Set only by invoke on the fresh handler; a null action is returned as null.
     */
    public WebsocketAction action;
    /**
     * Only 0 is tested; any other value takes the default branch.
     */
    public final int mode;

    public WebsocketActionHandler(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object status, Object action, Object continuation) {
        int mode = this.mode;
        // The status is cast but never used afterwards; a value of another type throws
        // ClassCastException.
        MessageRelayConnectionStatus connectionStatus = (MessageRelayConnectionStatus) status;
        WebsocketAction websocketAction = (WebsocketAction) action;
        Continuation next = (Continuation) continuation;
        // Mode 0 stays 0 and any other mode is rebuilt as 1, so a handler made with mode 5 creates
        // children with mode 1.
        switch (mode) {
            case 0:
                {
                    WebsocketActionHandler handler = new WebsocketActionHandler(3, next, 0);
                    handler.action = websocketAction;
                    // Returns the result of invokeSuspend directly, which is the stored action.
                    return handler.invokeSuspend(Unit.a);
                }
            default:
                {
                    WebsocketActionHandler handler = new WebsocketActionHandler(3, next, 1);
                    handler.action = websocketAction;
                    return handler.invokeSuspend(Unit.a);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both modes pass the action through unchanged
        switch (mode) {
            case 0:
                {
                    WebsocketAction action = this.action;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    u0_2.S(result);
                    return action;
                }
            default:
                {
                    WebsocketAction action = this.action;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    u0_2.S(result);
                    return action;
                }
        }
    }
}
