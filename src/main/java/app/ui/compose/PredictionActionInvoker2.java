package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionActionInvoker2
    implements Function0
{

    public final int i;
    public final Function1 onAction;
    public final ViewPredictionViewState state;

    public PredictionActionInvoker2(int i, Function1 function1, ViewPredictionViewState viewpredictionviewstate)
    {
        this.i = i;
        onAction = function1;
        state = viewpredictionviewstate;
    }

    @Override
    public final Object invoke()
    {
        // Mapping: 0 Share, 1 Download, 2 Publish, 3 ShareLink, 4 Send. Both 5 and any other value
        // send Delete, so i = 7 also deletes for the current user.
        switch (i)
        {
        case 0:
            onAction.invoke(new PredictionAction.Share(state.predictionListing.getPrediction()));
            break;

        case 1:
            onAction.invoke(new PredictionAction.Download(state.predictionListing.getPrediction()));
            break;

        case 2:
            onAction.invoke(new PredictionAction.Publish(state.currentUser.getId(), state.predictionListing.getPrediction()));
            break;

        case 3:
            // The id here comes from the listing's user profile, not from currentUser as with
            // Publish and Delete.
            onAction.invoke(new PredictionAction.ShareLink(state.predictionListing.getPrediction(), state.predictionListing.getUserProfile().getId()));
            break;

        case 4:
            onAction.invoke(new PredictionAction.Send(state.predictionListing.getPrediction()));
            break;

        case 5:
            onAction.invoke(new PredictionAction.Delete(state.currentUser.getId(), state.predictionListing.getPrediction()));
            break;

        default:
            onAction.invoke(new PredictionAction.Delete(state.currentUser.getId(), state.predictionListing.getPrediction()));
            break;
        }
        return Unit.INSTANCE;
    }
}
