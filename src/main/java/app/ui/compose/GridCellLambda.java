/*
 * Stores an OnboardingViewState, two ints, two Function0 callbacks and a flag int. When invoked,
 * it forwards all of them in that order, together with a Composer, to one of two PromptScreensKt
 * slides.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GridCellLambda implements Function2 {
    public final /* synthetic */ OnboardingViewState f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int switching_field;

    public /* synthetic */ GridCellLambda(OnboardingViewState onboardingViewState, int i, int i2, Function0 function0, Function0 function02, int i3, int i4) {
        // Selector: 0 renders SocialProofSlide and any other value renders OnboardingSlideAlt;
        // both receive identical arguments.
        this.switching_field = i4;
        this.f$0 = onboardingViewState;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$5 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // f$5 is OR'ed with 1 before E, so f$5 0 gives E(1) and f$5 4 gives E(5); f$1 and
                // f$2 pass through unchanged.
                int updatedFlags = i0.y_2.E(this.f$5 | 1);
                PromptScreensKt.SocialProofSlide(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, updatedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = i0.y_2.E(this.f$5 | 1);
                PromptScreensKt.OnboardingSlideAlt(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer2, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
