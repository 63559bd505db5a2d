package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionOwnerActions
    implements Function0
{

    public final int i;
    public final Function1 onAction;
    public final PredictionListing predictionListing;
    public final UserProfile userProfile;

    /**
     * This form fixes i to 1, so it always sends ShareLink.
     */
    public PredictionOwnerActions(Function1 function1, PredictionListing predictionlisting, UserProfile userprofile)
    {
        i = 1;
        onAction = function1;
        predictionListing = predictionlisting;
        userProfile = userprofile;
    }

    /**
     * Here i comes from the caller: 0 sends Publish, 1 sends ShareLink and any other value sends
     * Delete.
     */
    public PredictionOwnerActions(Function1 function1, UserProfile userprofile, PredictionListing predictionlisting, int j)
    {
        i = j;
        onAction = function1;
        userProfile = userprofile;
        predictionListing = predictionlisting;
    }

    @Override
    public final Object invoke()
    {
        switch (i)
        {
        case 0:
            // Every branch takes the id from the separate userProfile, not from the listing's own
            // profile.
            onAction.invoke(new PredictionAction.Publish(userProfile.getId(), predictionListing.getPrediction()));
            break;

        case 1:
            onAction.invoke(new PredictionAction.ShareLink(predictionListing.getPrediction(), userProfile.getId()));
            break;

        default:
            onAction.invoke(new PredictionAction.Delete(userProfile.getId(), predictionListing.getPrediction()));
            break;
        }
        return Unit.INSTANCE;
    }
}
