/*
 * Stores the suspended state of MainViewModel.lookupPrediction, with fields for a UserProfile and
 * two strings. When resumed it saves the value in result, sets the sign bit of label and re-enters
 * lookupPrediction with two null arguments and itself.
 */
package app.core;

import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserProfileContinuation extends ContinuationImpl {
    public String first;
    public final MainViewModel owner;
    public UserProfile profile;
    public Object result;
    public String second;
    public int label;

    public UserProfileContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.lookupPrediction(this.owner, null, null, this);
    }
}
