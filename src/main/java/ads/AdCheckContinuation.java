/*
 * Resume frame for the static AppRemoteDataManager.updateRemoteAppData. It keeps the manager, the
 * last resumed value and the step label.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppRemoteDataManager owner;

    public AdCheckContinuation(AppRemoteDataManager appRemoteDataManager, ContinuationImpl completion) {
        super(completion);
        this.owner = appRemoteDataManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the low bits survive: 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return AppRemoteDataManager.updateRemoteAppData(this.owner, this);
    }
}
