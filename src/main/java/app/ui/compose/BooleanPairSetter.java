package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanPairSetter
    implements Function1
{

    public final int i;
    public final Function1 onPairChanged;
    public final IpAdapterViewState $imageType;

    public BooleanPairSetter(Function1 function1, IpAdapterViewState ipadapterviewstate, int j)
    {
        i = j;
        onPairChanged = function1;
        $imageType = ipadapterviewstate;
    }

    @Override
    public final Object invoke(Object obj)
    {
        boolean flag = ((Boolean)obj).booleanValue();
        // For 0 the value becomes the first argument and styleImagesExpanded is kept. For any
        // other i, faceImagesExpanded is kept: with i = 1 and true, the result is new
        // IpAdapterViewState(faceImagesExpanded, true).
        switch (i)
        {
        case 0:
            onPairChanged.invoke(new IpAdapterViewState(flag, $imageType.styleImagesExpanded));
            break;

        default:
            onPairChanged.invoke(new IpAdapterViewState($imageType.faceImagesExpanded, flag));
            break;
        }
        return Unit.INSTANCE;
    }
}
