package app.ui.compose;

import app.core.ShareAction;
import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.PredictionListing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionListingActions
    implements Function0
{

    public final int i;
    public final Function1 onAction;
    public final PredictionListing predictionListing;

    public PredictionListingActions(Function1 function1, PredictionListing predictionlisting, int i)
    {
        this.i = i;
        onAction = function1;
        predictionListing = predictionlisting;
    }

    @Override
    public final Object invoke()
    {
        // Mapping: 0 Edit with the owner's id, 1 Share, 2 Download, 3 Send, and 4 View, which
        // carries the whole listing rather than just the prediction.
        switch (i)
        {
        case 0:
            onAction.invoke(new PredictionAction.Edit(predictionListing.getUserProfile().getId(), predictionListing.getPrediction()));
            break;

        case 1:
            onAction.invoke(new PredictionAction.Share(predictionListing.getPrediction()));
            break;

        case 2:
            onAction.invoke(new PredictionAction.Download(predictionListing.getPrediction()));
            break;

        case 3:
            onAction.invoke(new PredictionAction.Send(predictionListing.getPrediction()));
            break;

        case 4:
            onAction.invoke(new PredictionAction.View(predictionListing));
            break;

        default:
            // Any other i sends app.core's ShareAction instead of a PredictionAction subtype, so
            // onAction receives objects of both kinds.
            onAction.invoke(new ShareAction(predictionListing.getPrediction()));
            break;
        }
        return Unit.INSTANCE;
    }
}
