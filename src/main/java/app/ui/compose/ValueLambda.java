/*
 * Holds one object and a boolean and, when invoked with a Composer, renders either
 * PromptScreensKt.SparkleOverlay or O.k0_2.j depending on switching_field. The object's required
 * type depends on the branch, so a mismatch throws ClassCastException only at invoke.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueLambda implements Function2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ int switching_field;

    /**
     * The third int is not stored; the fourth picks the branch.
     */
    public /* synthetic */ ValueLambda(Object obj, boolean z, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = obj;
        this.f$1 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            // Cases 0 and 1 behave the same: f$0 must be a Modifier, and SparkleOverlay takes the
            // E value first, then the Composer, the Modifier and f$1.
            case 0:
                Modifier modifier = (Modifier) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = i0.y_2.E(1);
                PromptScreensKt.SparkleOverlay(updatedFlags, composer, modifier, this.f$1);
                break;
            case 1:
                Modifier modifier2 = (Modifier) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = i0.y_2.E(1);
                PromptScreensKt.SparkleOverlay(updatedFlags2, composer2, modifier2, this.f$1);
                break;
            // Any selector other than 0 or 1 lands here and needs f$0 to be a Z.I0_2.
            default:
                Z.I0_2 value = (Z.I0_2) this.f$0;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags3 = i0.y_2.E(1);
                O.k0_2.j(value, this.f$1, composer3, updatedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
