/*
 * Click action that closes a dialog and reports one part of a listing. Kinds 0 and 1 both send the
 * listing's prediction to onResult; any other kind sends its user profile.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionActionHandler2 implements Function0 {

    /**
     * Any value other than 0 or 1 selects the profile branch, e.g. 2 or -1.
     */
    public final int kind;
    public final Function1 onResult;
    public final PredictionListing listing;
    /**
     * Set to false in every branch.
     */
    public final MutableState dialogState;

    public PredictionActionHandler2(
            Function1 onResult,
            PredictionListing listing,
            MutableState dialogState,
            int kind
    ) {
        this.kind = kind;
        this.onResult = onResult;
        this.listing = listing;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The dialog is closed before the callback runs, so a callback that sets
                // dialogState to true again leaves the dialog open.
                dialogState.setValue(Boolean.FALSE);
                Prediction prediction = listing.getPrediction();
                onResult.invoke(prediction);
                break;
            }
            case 1: {
                dialogState.setValue(Boolean.FALSE);
                Prediction prediction = listing.getPrediction();
                onResult.invoke(prediction);
                break;
            }
            default: {
                dialogState.setValue(Boolean.FALSE);
                UserProfile userProfile = listing.getUserProfile();
                onResult.invoke(userProfile);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
