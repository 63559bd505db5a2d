/*
 * Resumption frame for AppEventCollector.validatePrediction. It re-enters that method with null
 * and this frame after saving the resume result and OR-ing Integer.MIN_VALUE into stateFlags.
 */
package app.core;

import app.alledor.core.AppEventCollector;
import com.telvorix.alledor.domain.model.BlockedWords;
import com.telvorix.alledor.domain.model.MonaiToken;
import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.PromptValidation;
import com.telvorix.alledor.domain.model.PromptValidationRules;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromptValidationContinuation extends ContinuationImpl {

    /**
     * This slot and the other typed slots below (rules, profile, text, prediction, token,
     * validation) are never touched in this class. Whatever validatePrediction stores in them
     * remains on the frame across resumptions.
     */
    public BlockedWords blockedWords;
    public PromptValidationRules rules;
    public Object result;
    public UserProfile profile;
    public int stateFlags;
    public String text;
    public Prediction prediction;
    public MonaiToken token;
    public PromptValidation validation;
    public final AppEventCollector owner;

    public PromptValidationContinuation(AppEventCollector appEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = appEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.validatePrediction(null, this);
    }
}
