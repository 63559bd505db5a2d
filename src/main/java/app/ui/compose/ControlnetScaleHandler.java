package app.ui.compose;

import com.telvorix.alledor.domain.logic.PromptUpdate;
import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlnetScaleHandler
    implements Function1
{

    public final int i;
    public final PredictionHandler viewModel;
    public final Controlnet $it;

    public ControlnetScaleHandler(int j, PredictionHandler predictionhandler, Controlnet controlnet)
    {
        i = j;
        viewModel = predictionhandler;
        $it = controlnet;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // Unboxing throws NullPointerException if the argument is null, before any update is
        // built.
        float f = ((Float)obj).floatValue();
        // Every branch builds the same update, so i does not change the result. For example, 0.75f
        // with any i sends ControlnetScale(getPreprocessor(), 0.75f).
        switch (i)
        {
        case 0:
            viewModel.updatePrompt(new PromptUpdate.ControlnetScale($it.getPreprocessor(), f));
            break;

        case 1:
            viewModel.updatePrompt(new PromptUpdate.ControlnetScale($it.getPreprocessor(), f));
            break;

        default:
            viewModel.updatePrompt(new PromptUpdate.ControlnetScale($it.getPreprocessor(), f));
            break;
        }
        return Unit.INSTANCE;
    }
}
