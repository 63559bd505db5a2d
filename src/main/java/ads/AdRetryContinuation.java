/*
 * Resume frame for the static AppRemoteDataManager.refreshStyles. Along with the result and label
 * it keeps one boolean.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdRetryContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public final AppRemoteDataManager owner;
    public int label;

    public AdRetryContinuation(AppRemoteDataManager appRemoteDataManager, ContinuationImpl completion) {
        super(completion);
        this.owner = appRemoteDataManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is passed as false on every resume.
        return AppRemoteDataManager.refreshStyles(this.owner, false, this);
    }
}
