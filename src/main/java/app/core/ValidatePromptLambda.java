/*
 * Suspend lambda that runs one prompt validation. It captures a PromptRepository together with a
 * prediction, blocked words, validation rules, a profile, a MonaiToken, text and tags, and when
 * run passes them to the repository's PromptValidator. create builds a fresh instance with the
 * same captured values, ignoring the scope, and invoke runs it at once. The validator's return
 * value becomes the lambda's result without any suspension.
 */
package app.core;

import com.telvorix.alledor.domain.model.BlockedWords;
import com.telvorix.alledor.domain.model.MonaiToken;
import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.PromptValidationRules;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.domain.use_case.PromptValidator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ValidatePromptLambda extends SuspendLambda implements Function2 {

    public final BlockedWords blockedWords;
    public final PromptValidationRules byteCount;
    public final UserProfile currentUser;
    public final MonaiToken currentUserNsfw;
    public final PromptRepository owner;
    public final Prediction prediction;
    public final String text;

    /**
     * create hands this same list object to the new instance.
     */
    public final List tags;

    public ValidatePromptLambda(PromptRepository promptRepository, Prediction prediction, BlockedWords blockedWords, PromptValidationRules promptValidationRules, UserProfile userProfile, MonaiToken monaiToken, String text, List tags, Continuation continuation) {
        super(2, continuation);
        this.owner = promptRepository;
        this.prediction = prediction;
        this.blockedWords = blockedWords;
        // byteCount holds the PromptValidationRules and is passed third into validatePrompt.
        this.byteCount = promptValidationRules;
        this.currentUser = userProfile;
        this.currentUserNsfw = monaiToken;
        this.text = text;
        this.tags = tags;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        String str = this.text;
        List list = this.tags;
        return new ValidatePromptLambda(this.owner, this.prediction, this.blockedWords, this.byteCount, this.currentUser, this.currentUserNsfw, str, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ValidatePromptLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        // The validator is read from the repository when the body runs, not when the lambda is
        // made, so the lambda uses whatever validator the repository holds at that moment.
        PromptValidator promptValidator = this.owner.promptValidator;
        Prediction prediction = this.prediction;
        // A null prediction throws NullPointerException at getPrompt. The argument order must stay
        // prompt, blocked words, rules, profile, token, text, tags.
        return promptValidator.validatePrompt(prediction.getPrompt(), this.blockedWords, this.byteCount, this.currentUser, this.currentUserNsfw, this.text, this.tags);
    }
}
