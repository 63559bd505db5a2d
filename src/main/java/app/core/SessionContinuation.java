/*
 * Carries the suspended state of AppLifecycleObserver.loadAssistantResponse, including fields for
 * two strings. On resume it stores the value in result, sets the sign bit of its state counter and
 * calls loadAssistantResponse again with a null argument and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public String firstText;
    public final AppLifecycleObserver owner;
    public Object result;
    public int state;
    public String secondText;

    public SessionContinuation(AppLifecycleObserver appLifecycleObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = appLifecycleObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AppLifecycleObserver.loadAssistantResponse(this.owner, null, this);
    }
}
