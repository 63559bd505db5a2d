/*
 * Resume frame for AppEventCollector.registerFcmToken: invokeSuspend keeps the resume result, sets
 * the sign bit of label and re-enters that method with a null argument and itself. The use case,
 * profile and token fields are never written in this class.
 */
package app.core;

import app.alledor.core.AppEventCollector;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.domain.use_case.FcmTokenUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FcmTokenContinuation extends ContinuationImpl {
    public FcmTokenUseCase fcmTokenUseCase;
    public UserProfile profile;
    public final AppEventCollector owner;
    public Object result;
    public int label;
    public Object token;

    public FcmTokenContinuation(AppEventCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        this.label |= 0x80000000;
        return this.owner.registerFcmToken(null, this);
    }
}
