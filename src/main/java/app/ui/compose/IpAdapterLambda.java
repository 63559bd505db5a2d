package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.IpAdapterData;
import com.telvorix.alledor.domain.model.IpAdapterModel;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IpAdapterLambda
    implements Function2
{

    public final int i;
    public final Object $ipAdapterData;
    public final Object $ipAdapterModel;
    public final Function onStyle;
    public final Function onFace;
    public final Function onWeight;
    public final Function onEnable;
    public final boolean enabled;
    public final Object viewState;
    public final Function onClose;
    public final int $$changed;

    /**
     * IpAdapterPanel layout: data and model, then four Function1 callbacks in order, the enabled
     * flag, the expansion state in viewState, and the last callback in onClose.
     */
    public IpAdapterLambda(IpAdapterData ipadapterdata, IpAdapterModel ipadaptermodel, Function1 function1, Function1 function1_1, Function1 function1_2, Function1 function1_3, boolean flag, IpAdapterViewState ipadapterviewstate,
            Function1 function1_4, int j)
    {
        i = 0;
        $ipAdapterData = ipadapterdata;
        $ipAdapterModel = ipadaptermodel;
        onStyle = function1;
        onFace = function1_1;
        onWeight = function1_2;
        onEnable = function1_3;
        enabled = flag;
        viewState = ipadapterviewstate;
        onClose = function1_4;
        $$changed = j;
    }

    /**
     * ProfileCard layout: the profile goes in $ipAdapterData and the route in $ipAdapterModel. The
     * first composable lambda goes in onStyle and the second in viewState. The four Function0
     * callbacks fill onFace, onWeight, onEnable and onClose.
     */
    public IpAdapterLambda(UserProfile userprofile, ScreenRoute screenroute, boolean flag, q0.c_2 composablelambda, Function0 function0, Function0 function0_1, Function0 function0_2, Function0 function0_3,
            q0.c_2 composablelambda1, int j)
    {
        i = 1;
        $ipAdapterData = userprofile;
        $ipAdapterModel = screenroute;
        enabled = flag;
        onStyle = composablelambda;
        onFace = function0;
        onWeight = function0_1;
        onEnable = function0_2;
        onClose = function0_3;
        viewState = composablelambda1;
        $$changed = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Each branch casts the shared fields back to the types its own constructor stored, so the
        // branch and the constructor always match. The Integer argument is unused, and $$changed
        // is passed on with its lowest bit set.
        switch (i)
        {
        case 0:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            IpAdapterComposables.IpAdapterPanel((IpAdapterData)$ipAdapterData, (IpAdapterModel)$ipAdapterModel, (Function1)onStyle, (Function1)onFace, (Function1)onWeight, (Function1)onEnable, enabled, (IpAdapterViewState)viewState, (Function1)onClose, composer, i0.y_2.E($$changed | 1));
            break;
        }

        default:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            MobiEditTextForward.ProfileCard((UserProfile)$ipAdapterData, (ScreenRoute)$ipAdapterModel, enabled, (q0.c_2)onStyle, (Function0)onFace, (Function0)onWeight, (Function0)onEnable, (Function0)onClose, (q0.c_2)viewState, composer, i0.y_2.E($$changed | 1));
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
