package app.ui.compose;

import com.telvorix.alledor.domain.model.IpAdapterData;
import com.telvorix.alledor.domain.model.IpAdapterModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IpAdapterSection
    implements Function2
{

    public final int i;
    public final Function1 onStyle;
    /**
     * The field names do not match their contents: size holds the IpAdapterModel and region holds
     * the IpAdapterData.
     */
    public final IpAdapterModel size;
    public final Function1 onFace;
    public final IpAdapterData region;
    public final Function1 onWeight;
    public final Function1 onEnable;
    public final boolean enabled;

    public IpAdapterSection(Function1 function1, IpAdapterModel ipadaptermodel, Function1 function1_1, IpAdapterData ipadapterdata, Function1 function1_2, Function1 function1_3, boolean flag, int j)
    {
        i = j;
        onStyle = function1;
        size = ipadaptermodel;
        onFace = function1_1;
        region = ipadapterdata;
        onWeight = function1_2;
        onEnable = function1_3;
        enabled = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The second argument to N is true unless the two low bits equal 2. For example, changed =
        // 2 gives false and changed = 3 gives true, and changed & 1 is passed first.
        int changed = ((Integer)obj1).intValue();
        switch (i)
        {
        case 0:
        {
            i0.r_2 composer = (i0.r_2)obj;
            // Compose only when the group cannot be skipped
            if (composer.N(changed & 1, (changed & 3) != 2))
                IpAdapterComposables.ImageTypeSection("style", onStyle, size, onFace, region, onWeight, onEnable, enabled, composer, 6);
            else
                composer.Q();
            return Unit.INSTANCE;
        }

        default:
        {
            i0.r_2 composer = (i0.r_2)obj;
            if (composer.N(changed & 1, (changed & 3) != 2))
                IpAdapterComposables.ImageTypeSection("face", onStyle, size, onFace, region, onWeight, onEnable, enabled, composer, 6);
            else
                composer.Q();
            return Unit.INSTANCE;
        }
        }
    }
}
