/*
 * Resume frame for AppRemoteDataManager.updateFromCloud. It carries an AppRemoteData value across
 * suspensions.
 */
package ads;

import com.telvorix.alledor.domain.model.AppRemoteData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteDataContinuation extends ContinuationImpl {
    public Object result;
    public AppRemoteData remoteData;
    public int label;
    public final AppRemoteDataManager owner;

    public RemoteDataContinuation(AppRemoteDataManager appRemoteDataManager, ContinuationImpl completion) {
        super(completion);
        this.owner = appRemoteDataManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume, and the call's result goes back unchanged.
        return this.owner.updateFromCloud(null, this);
    }
}
