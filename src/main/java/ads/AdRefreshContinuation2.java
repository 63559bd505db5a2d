/*
 * Resume frame for the static AppRemoteDataManager.refreshSuggestions. It holds the manager, the
 * last resumed value and the step label.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdRefreshContinuation2 extends ContinuationImpl {
    public Object result;
    public final AppRemoteDataManager owner;
    public int label;

    public AdRefreshContinuation2(AppRemoteDataManager appRemoteDataManager, ContinuationImpl completion) {
        super(completion);
        this.owner = appRemoteDataManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The static call receives the owner explicitly, and its return value goes back as is.
        return AppRemoteDataManager.refreshSuggestions(this.owner, this);
    }
}
