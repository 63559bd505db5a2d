/*
 * Renders ComposeComponents.TintedIcon for a Boolean argument and the stored int f$0, after
 * deriving bits from the Integer argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FlagsLambda implements Function3 {
    public final /* synthetic */ int f$0;

    public /* synthetic */ FlagsLambda(int i) {
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean value = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changedBits = ((Integer) obj3).intValue();
        // When bits 2 and 4 are both clear, one of them is set from g(value): 4 when g returns
        // true, 2 otherwise. With changedBits 16 and g false the result is 18, so z is false and Q
        // runs.
        if ((changedBits & 6) == 0) {
            changedBits |= ((ComposerImpl) composer).g(value) ? 4 : 2;
        }
        boolean z = (changedBits & 19) != 18;
        int i = changedBits & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(i, z)) {
            ComposeComponents.TintedIcon(value, this.f$0, composerImpl, changedBits & 14);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
