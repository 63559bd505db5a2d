package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSection
    implements Function2
{

    public final int i;
    public final Object modifier;
    public final boolean enabled;
    public final boolean checked;
    public final Object onToggle;

    /**
     * Form 0: i is fixed to 0 whatever j is, and flag and flag1 become enabled and checked.
     */
    public ToggleSection(int j, Function1 function1, Modifier modifier1, boolean flag, boolean flag1)
    {
        i = 0;
        modifier = modifier1;
        enabled = flag;
        checked = flag1;
        onToggle = function1;
    }

    /**
     * Form 1: the progress state goes into modifier and the MutableState into onToggle.
     */
    public ToggleSection(boolean flag, boolean flag1, i0.f0_2 progressstate, MutableState mutablestate)
    {
        i = 1;
        enabled = flag;
        checked = flag1;
        modifier = progressstate;
        onToggle = mutablestate;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        switch (i)
        {
        case 0:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            // The Integer argument is dropped and the constant 3073 goes through i0.y_2.E. In this
            // call the composer comes before the modifier.
            ComposeScreensKt.ToggleSection(i0.y_2.E(3073), (Function1)onToggle, composer, (Modifier)modifier, enabled, checked);
            return Unit.INSTANCE;
        }

        default:
        {
            i0.f0_2 progressState = (i0.f0_2)modifier;
            MutableState shownState = (MutableState)onToggle;
            int changed = ((Integer)obj1).intValue();
            i0.r_2 composer = (i0.r_2)obj;
            // Compose only when the group cannot be skipped
            if (composer.N(changed & 1, (changed & 3) != 2))
            {
                // Both flags must be true: enabled true with checked false takes the else branch
                // and shows no overlay.
                if (enabled && checked)
                {
                    // Each branch calls composer.X with its own key, and composer.p(false) below
                    // runs after either one, so every X call has exactly one matching p.
                    composer.X(1156383369);
                    float value = progressState.g();
                    Object callback = composer.K();
                    // A new StateCallback for shownState is built and handed to composer.i0 only
                    // when K returns i0.l.a. Otherwise the object K returned is used as the
                    // callback.
                    if (callback == i0.l.a)
                    {
                        callback = new StateCallback(shownState, 10);
                        composer.i0(callback);
                    }
                    MobiEditTextForward.ProgressOverlay(value, (Function0)callback, composer, 48);
                } else
                {
                    composer.X(1153971166);
                }
                composer.p(false);
            } else
            {
                composer.Q();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
