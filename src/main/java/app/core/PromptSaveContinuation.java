/*
 * Resumption frame for AppEventCollector.sendChatMessage. On resume it saves the result, sets the
 * sign bit of stateFlags and calls sendChatMessage again with null and itself.
 */
package app.core;

import app.alledor.core.AppEventCollector;
import com.telvorix.alledor.domain.model.ChatMessage;
import com.telvorix.alledor.domain.model.ChatSession;
import com.telvorix.alledor.domain.model.Prompt;
import com.telvorix.alledor.domain.model.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromptSaveContinuation extends ContinuationImpl {

    /**
     * chatMessage, chatSession, prompt and user are not read or written here; values that
     * sendChatMessage puts in them stay with the frame between calls.
     */
    public ChatMessage chatMessage;
    public ChatSession chatSession;
    public Object result;
    public int stateFlags;
    public final AppEventCollector owner;
    public Prompt prompt;
    public User user;

    public PromptSaveContinuation(AppEventCollector appEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = appEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.sendChatMessage(null, this);
    }
}
