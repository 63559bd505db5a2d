/*
 * Holds one function value and one int and, when invoked with a Composer and an Integer, renders
 * one of four composables chosen by switching_field. Each constructor fixes the branch by its
 * parameter order: (int, int, Function1) gives 0, (int, Function1) gives 2, (Function1, int) gives
 * 1 and (q0.c_2, int) gives 3. Because of this, the casts of f$0 in invoke match what was stored.
 * Branch 2 builds two selectable options and caches their click actions through the composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    public final /* synthetic */ Function f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int switching_field;

    /**
     * The second int is not stored.
     */
    public /* synthetic */ ChipLambda2(int i, int i2, Function1 function1) {
        this.switching_field = 0;
        this.f$0 = function1;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Function1 function1 = (Function1) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // f$1 is not folded into E here; it goes to FeedHeader as its second argument, and
                // E receives the constant 1.
                int updatedFlags = i0.y_2.E(1);
                FeedScreens2.FeedHeader(function1, this.f$1, composer, updatedFlags);
                break;
            case 1:
                Function1 function12 = (Function1) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DatePickerParts.ImagePickerPrompt(function12, composer2, i0.y_2.E(this.f$1 | 1));
                break;
            case 2:
                Function1 function13 = (Function1) this.f$0;
                Composer composer3 = (Composer) obj;
                int changedBits = ((Integer) obj2).intValue();
                // Example: changedBits 2 gives z false and i 0, and changedBits 3 gives z true and
                // i 1. When N returns false, the block is skipped and Q is called instead.
                boolean z = (changedBits & 3) != 2;
                int i = changedBits & 1;
                if (((ComposerImpl) composer3).N(i, z)) {
                    int i2 = this.f$1;
                    // f$1 acts as a selected index: only 0 marks the first option and only 1 marks
                    // the second, so any other value leaves both unmarked.
                    boolean z2 = i2 == 0;
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    boolean changedArg = composerImpl.f(function13);
                    Object remembered = composerImpl.K();
                    i0.V_2 emptyValue = i0.l.a;
                    // A new SelectionActions is built and handed to i0 only when f returns true
                    // for function13 or K returns i0.l.a; otherwise the object from K is reused.
                    // The second option repeats this pattern with code 7.
                    if (changedArg || remembered == emptyValue) {
                        remembered = new SelectionActions(function13, 6);
                        composerImpl.i0(remembered);
                    }
                    app.ui.composables.L3_2.b(z2, (Function0) remembered, null, false, UpscaleComposables.firstOptionLabel, 0L, 0L, composerImpl, 24576);
                    boolean z3 = i2 == 1;
                    boolean changedArg2 = composerImpl.f(function13);
                    Object remembered2 = composerImpl.K();
                    if (changedArg2 || remembered2 == emptyValue) {
                        remembered2 = new SelectionActions(function13, 7);
                        composerImpl.i0(remembered2);
                    }
                    app.ui.composables.L3_2.b(z3, (Function0) remembered2, null, false, UpscaleComposables.secondOptionLabel, 0L, 0L, composerImpl, 24576);
                } else {
                    ((ComposerImpl) composer3).Q();
                }
                break;
            default:
                q0.c_2 composableLambda = (q0.c_2) this.f$0;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ads.NativeAdComposables.NativeAdPreview(composableLambda, composer4, i0.y_2.E(this.f$1 | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public /* synthetic */ ChipLambda2(int i, Function1 function1) {
        this.switching_field = 2;
        this.f$1 = i;
        this.f$0 = function1;
    }

    public /* synthetic */ ChipLambda2(Function1 function1, int i) {
        this.switching_field = 1;
        this.f$0 = function1;
        this.f$1 = i;
    }

    public /* synthetic */ ChipLambda2(q0.c_2 composableLambda, int i) {
        this.switching_field = 3;
        this.f$0 = composableLambda;
        this.f$1 = i;
    }
}
