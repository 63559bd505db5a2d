package app.ui.compose;

import androidx.compose.runtime.MutableState;
import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggle
    implements Function0
{

    public final int i;
    public final Function1 onAction;
    public final ViewPredictionViewState state;
    public final MutableState visibleState$delegate;

    public VisibilityToggle(Function1 function1, ViewPredictionViewState viewpredictionviewstate, MutableState mutablestate, int j)
    {
        i = j;
        onAction = function1;
        state = viewpredictionviewstate;
        visibleState$delegate = mutablestate;
    }

    @Override
    public final Object invoke()
    {
        switch (i)
        {
        // i = 0 writes false and sends Hide, and any other value writes true and sends Show. The
        // state is written before onAction runs, so it has already changed even if onAction
        // throws.
        case 0:
            visibleState$delegate.setValue(Boolean.FALSE);
            onAction.invoke(new PredictionAction.Hide(state.currentUser.getId(), state.predictionListing.getPrediction()));
            break;

        default:
            visibleState$delegate.setValue(Boolean.TRUE);
            onAction.invoke(new PredictionAction.Show(state.currentUser.getId(), state.predictionListing.getPrediction()));
            break;
        }
        return Unit.INSTANCE;
    }
}
