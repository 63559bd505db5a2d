/*
 * Resumption frame for FollowRequestCollector.handleRequest. On resume it saves the result, marks
 * stateFlags with the sign bit and calls handleRequest again with null and itself.
 */
package app.core;

import com.telvorix.alledor.domain.logic.FollowRequest;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowRequestContinuation extends ContinuationImpl {

    /**
     * profile and request are not touched in this class; whatever handleRequest stores in them
     * stays with the frame between calls.
     */
    public UserProfile profile;
    public FollowRequest request;
    public Object result;
    public int stateFlags;
    public final FollowRequestCollector owner;

    public FollowRequestContinuation(FollowRequestCollector followRequestCollector, Continuation continuation) {
        super(continuation);
        this.owner = followRequestCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.handleRequest(null, this);
    }
}
