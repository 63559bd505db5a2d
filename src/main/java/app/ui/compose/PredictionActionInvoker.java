/*
 * No-argument callback that updates a visibility MutableState and sends a PredictionAction for the
 * stored prediction and the stored user's id. Kind 0 sets false and sends Hide. Kind 1 sets true
 * and sends Show. Any other value sets true and sends Delete.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionActionInvoker implements Function0 {
    public final int kind;
    public final UserProfile profile;
    public final Function1 onAction;
    public final Prediction prediction;
    public final androidx.compose.runtime.MutableState visibility;

    public PredictionActionInvoker(Function1 callback, UserProfile userProfile, Prediction prediction, androidx.compose.runtime.MutableState isVisible, int kind) {
        this.kind = kind;
        this.onAction = callback;
        this.profile = userProfile;
        this.prediction = prediction;
        this.visibility = isVisible;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The state is written before getId and onAction run, so if either of them
                    // throws, the visibility has already changed.
                    visibility.setValue(false);
                    // The id is read from profile on each call, not at construction.
                    String id = profile.getId();
                    onAction.invoke(new PredictionAction.Hide(id, prediction));
                    break;
                }
            case 1:
                {
                    visibility.setValue(true);
                    String id = profile.getId();
                    onAction.invoke(new PredictionAction.Show(id, prediction));
                    break;
                }
            default:
                {
                    visibility.setValue(true);
                    String id = profile.getId();
                    onAction.invoke(new PredictionAction.Delete(id, prediction));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
