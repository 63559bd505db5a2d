/*
 * Resume frame for the static AppRemoteDataManager.refreshBlockedWords. Along with the result and
 * label it keeps one boolean.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdStartContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final AppRemoteDataManager owner;

    public AdStartContinuation(AppRemoteDataManager appRemoteDataManager, ContinuationImpl completion) {
        super(completion);
        this.owner = appRemoteDataManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is passed as false on every resume.
        return AppRemoteDataManager.refreshBlockedWords(this.owner, false, this);
    }
}
