/*
 * Wraps either a trigger-word chip or a seed field as a Compose function, passing the same text,
 * enabled flag and one-argument callback to both. The parameter order of the constructor used
 * picks the variant. Both calls receive flags from updateChangedFlags(1) first, then the callback,
 * composer, text and enabled flag.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringContent implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function1 onClick;
    public final String text;

    /**
     * The (String, Function1, boolean) order sets variant 1, the seed field.
     */
    public StringContent(String str, Function1 function1, boolean z, int i) {
        this.variant = 1;
        this.text = str;
        this.onClick = function1;
        this.enabled = z;
    }

    /**
     * The (String, boolean, Function1) order sets variant 0, the trigger-word chip. Swapping the
     * callback and boolean picks the other composable.
     */
    public StringContent(String str, boolean z, Function1 function1, int i) {
        this.variant = 0;
        this.text = str;
        this.enabled = z;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is not read on either path.
        Composer composer = (Composer) obj;
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                boolean z = this.enabled;
                Function1 function1 = this.onClick;
                DatePickerParts.TriggerWordChip(RecomposeScopeImplKt.updateChangedFlags(1), function1, composer, str, z);
                break;
            default:
                boolean z2 = this.enabled;
                Function1 function12 = this.onClick;
                SeedFieldKt.SeedField(RecomposeScopeImplKt.updateChangedFlags(1), function12, composer, str, z2);
                break;
        }
        return Unit.INSTANCE;
    }
}
