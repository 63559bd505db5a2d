/*
 * A no-argument callback. It first sets visibilityState to false. It then passes onAction a
 * PredictionAction.Bulk that carries the profile's id and a bulk action picked by the action code:
 * 0 sends Show, 1 sends Hide and any other code sends Delete. It always returns Unit.INSTANCE.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BulkPredictionCallback implements Function0 {
    /**
     * Only 0 and 1 are matched in invoke, so any other value, such as 2 or -1, falls through to
     * Delete.
     */
    public final int action;
    public final Function1 onAction;
    public final UserProfile profile;
    public final androidx.compose.runtime.MutableState visibilityState;

    /**
     * The last parameter, i, becomes action, although it is listed after the other three.
     */
    public BulkPredictionCallback(Function1 function1, UserProfile userProfile, androidx.compose.runtime.MutableState mutableState, int i) {
        this.action = i;
        this.onAction = function1;
        this.profile = userProfile;
        this.visibilityState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Each branch clears the state before onAction runs, so the flag is already false
                // even if onAction throws.
                this.visibilityState.setValue(Boolean.FALSE);
                this.onAction.invoke(new PredictionAction.Bulk(PredictionAction.BulkAction.Show.INSTANCE, this.profile.getId()));
                break;
            case 1:
                this.visibilityState.setValue(Boolean.FALSE);
                this.onAction.invoke(new PredictionAction.Bulk(PredictionAction.BulkAction.Hide.INSTANCE, this.profile.getId()));
                break;
            default:
                this.visibilityState.setValue(Boolean.FALSE);
                this.onAction.invoke(new PredictionAction.Bulk(PredictionAction.BulkAction.Delete.INSTANCE, this.profile.getId()));
                break;
        }
        return Unit.INSTANCE;
    }
}
