/*
 * Wraps one of four composable calls as a Compose function, each taking the same modifier and
 * click callback. The variant chosen at construction picks the target. invoke takes the composer
 * from its first argument and passes it on with a fixed flags value run through
 * updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    /**
     * Picks the call made in invoke. 0, 1 and 2 each have their own button, and any other value
     * falls through to the terms footer.
     */
    public final int variant;
    public final Modifier state;
    public final Function0 onClick;

    public DispatchContent(Modifier modifier, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.state = modifier;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.variant;
        Modifier modifier = this.state;
        Function0 function0 = this.onClick;
        // For example, variant 2 calls DeleteButton and variant 5 reaches the default TermsFooter
        // branch. Variant 0 passes updateChangedFlags(7) while the others pass
        // updateChangedFlags(1).
        switch (i) {
            case 0:
                BadgeComposables.ActionButton(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                IpAdapterComposables.EditButton(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                IpAdapterComposables.DeleteButton(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                PredictionScreens.TermsFooter(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
