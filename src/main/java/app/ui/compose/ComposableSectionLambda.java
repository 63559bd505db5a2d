package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionLambda
    implements Function2
{

    public final int i;
    public final Object state;
    public final Function1 logout;
    public final Object $onLoginSuccess;
    public final Object $usernameErrorRes;
    public final Object $passwordErrorRes;
    public final Object $loginErrorRes;
    public final int $changed;

    /**
     * ControlNetPanel layout: state holds the onboarding view state, logout holds the callback,
     * and the four q0.c_2 lambdas fill $onLoginSuccess through $loginErrorRes in order.
     */
    public ComposableSectionLambda(OnboardingViewState onboardingviewstate, Function1 function1, q0.c_2 composablelambda, q0.c_2 composablelambda1, q0.c_2 composablelambda2, q0.c_2 composablelambda3, int changed)
    {
        i = 0;
        state = onboardingviewstate;
        logout = function1;
        $onLoginSuccess = composablelambda;
        $usernameErrorRes = composablelambda1;
        $passwordErrorRes = composablelambda2;
        $loginErrorRes = composablelambda3;
        $changed = changed;
    }

    /**
     * obj and obj1 must match the chosen j. For 1 they are a List and a z0.o_2. For other values
     * they are a Function0 and a List. A mismatch fails with ClassCastException only in invoke.
     */
    public ComposableSectionLambda(Modifier modifier, String s, Function1 function1, z0.o_2 icon, Object obj, Object obj1, int changed, int j)
    {
        i = j;
        state = modifier;
        $onLoginSuccess = s;
        logout = function1;
        $usernameErrorRes = icon;
        $passwordErrorRes = obj;
        $loginErrorRes = obj1;
        $changed = changed;
    }

    /**
     * Password layout: the String lands in $usernameErrorRes, the FieldConfig in
     * $passwordErrorRes, and the second icon in $loginErrorRes.
     */
    public ComposableSectionLambda(Modifier modifier, z0.o_2 icon, String s, FieldConfig fieldconfig, z0.o_2 icon1, Function1 function1, int changed)
    {
        i = 2;
        state = modifier;
        $onLoginSuccess = icon;
        $usernameErrorRes = s;
        $passwordErrorRes = fieldconfig;
        $loginErrorRes = icon1;
        logout = function1;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The Integer argument is unboxed in each branch but not used. The value passed on comes
        // from $changed with its lowest bit set through i0.y_2.E, so 4 is passed as 5.
        switch (i)
        {
        case 0:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            ControlNetComposables.ControlNetPanel((OnboardingViewState)state, logout, (q0.c_2)$onLoginSuccess, (q0.c_2)$usernameErrorRes, (q0.c_2)$passwordErrorRes, (q0.c_2)$loginErrorRes, composer, i0.y_2.E($changed | 1));
            break;
        }

        case 1:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            MobiEditTextForward.Username((Modifier)state, (String)$onLoginSuccess, logout, (z0.o_2)$usernameErrorRes, (List)$passwordErrorRes, (z0.o_2)$loginErrorRes, composer, i0.y_2.E($changed | 1));
            break;
        }

        case 2:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            MobiEditTextForward.Password((Modifier)state, (z0.o_2)$onLoginSuccess, (String)$usernameErrorRes, (FieldConfig)$passwordErrorRes, (z0.o_2)$loginErrorRes, logout, composer, i0.y_2.E($changed | 1));
            break;
        }

        default:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            MobiEditTextForward.InviteCode((Modifier)state, (String)$onLoginSuccess, logout, (z0.o_2)$usernameErrorRes, (Function0)$passwordErrorRes, (List)$loginErrorRes, composer, i0.y_2.E($changed | 1));
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
