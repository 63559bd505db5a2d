package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaWrapper
    implements Function2
{

    public final OnboardingPage $page;
    public final String label;
    public final int $width;
    public final int $height;
    public final Function0 onLeading;
    public final Function0 onTrailing;
    public final int $$changed;

    public ContentLambdaWrapper(OnboardingPage onboardingpage, String s, int i, int j, Function0 function0, Function0 function00, int k)
    {
        $page = onboardingpage;
        label = s;
        $width = i;
        $height = j;
        onLeading = function0;
        onTrailing = function00;
        $$changed = k;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The Integer argument is unboxed and dropped. Only the stored $$changed, with its lowest
        // bit set, is passed on, so 0 is passed as 1 and 2 as 3.
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        PromptScreensKt.OnboardingSlide($page, label, $width, $height, onLeading, onTrailing, composer, i0.y_2.E($$changed | 1));
        return Unit.INSTANCE;
    }
}
