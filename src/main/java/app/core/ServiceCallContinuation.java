/*
 * Resume frame for AuthRepository.reloadUser: invokeSuspend stores the result, sets the sign bit
 * of label and re-enters reloadUser with a null argument and itself.
 */
package app.core;

import app.result.ResultWrapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository service;

    public ServiceCallContinuation(AuthRepository service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        Object objReloadUser =
                this.service.reloadUser(null, this);
        // The suspension marker goes back unwrapped so the caller waits; any other result is
        // wrapped in a ResultWrapper.
        if (objReloadUser == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objReloadUser;
        }
        return new ResultWrapper(objReloadUser);
    }
}
