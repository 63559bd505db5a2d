/*
 * Calls ComposeScreensKt.ColorBox with the stored float and long plus the Composer argument, then
 * returns Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamLambda implements Function2 {
    public final /* synthetic */ float f$0;
    public final /* synthetic */ long f$1;

    /**
     * The int parameter is discarded.
     */
    public /* synthetic */ FloatParamLambda(long j, int i, float f) {
        this.f$0 = f;
        this.f$1 = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // E receives the constant 1; there are no stored flags to fold in, and the Integer
        // argument is only cast.
        int updatedFlags = i0.y_2.E(1);
        ComposeScreensKt.ColorBox(this.f$0, this.f$1, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
