package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredictionSlotLambda
    implements Function2
{

    public final Function1 onDismiss;
    public final long color;
    public final Function0 leadingContent;
    public final Function0 $trailingContent;
    public final lb.b_2 $stateHolder;

    public PredictionSlotLambda(Function1 function1, long l, Function0 function0, Function0 function00, lb.b_2 stateholder, int i)
    {
        onDismiss = function1;
        color = l;
        leadingContent = function0;
        $trailingContent = function00;
        $stateHolder = stateholder;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // The value given to i0.y_2.E is the constant 3457, not a stored one, and the Integer
        // argument is unboxed and dropped.
        ComposeScreensKt.TextEditor(onDismiss, color, leadingContent, $trailingContent, $stateHolder, composer, i0.y_2.E(3457));
        return Unit.INSTANCE;
    }
}
