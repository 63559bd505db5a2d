/*
 * Forwards a stored Modifier and two ints to PromptScreensKt.PageIndicator, together with the
 * Composer argument and a value from E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ IconLabelLambda(Modifier modifier, int i, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$3 serves only as the flag input: f$3 | 1 goes through E, while f$1 and f$2 are passed
        // to PageIndicator as they are.
        int updatedFlags = i0.y_2.E(this.f$3 | 1);
        PromptScreensKt.PageIndicator(this.f$0, this.f$1, this.f$2, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
