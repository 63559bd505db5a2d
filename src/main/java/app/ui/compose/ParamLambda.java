package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamLambda
    implements Function2
{

    public final Modifier modifier;
    public final int $imageRes;
    public final int $$changed;

    public ParamLambda(Modifier modifier1, int i, int j)
    {
        modifier = modifier1;
        $imageRes = i;
        $$changed = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // In this call the composer comes before the resource id. $$changed is passed on with its
        // lowest bit set, and the Integer argument is ignored.
        PromptScreensKt.IconWithCaption(modifier, composer, $imageRes, i0.y_2.E($$changed | 1));
        return Unit.INSTANCE;
    }
}
