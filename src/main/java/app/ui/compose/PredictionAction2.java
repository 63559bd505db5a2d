package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PredictionAction2
    implements Function0
{

    public final int i;
    public final PredictionHandler viewModel;
    public final ViewPredictionViewState state;

    public PredictionAction2(PredictionHandler predictionhandler, ViewPredictionViewState viewpredictionviewstate, int j)
    {
        i = j;
        viewModel = predictionhandler;
        state = viewpredictionviewstate;
    }

    @Override
    public final Object invoke()
    {
        switch (i)
        {
        case 0:
        {
            // The handler is cast to BaseViewModels, so a PredictionHandler of another type throws
            // ClassCastException here.
            BaseViewModels viewModels = (BaseViewModels)viewModel;
            viewModels.closeViewPrediction();
            viewModels.onShowLikes(state.predictionListing);
            break;
        }

        default:
        {
            BaseViewModels viewModels = (BaseViewModels)viewModel;
            // closeViewPrediction runs before the follow-up call in both branches.
            viewModels.closeViewPrediction();
            viewModels.onProfileView(state.predictionListing.getUserProfile());
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
