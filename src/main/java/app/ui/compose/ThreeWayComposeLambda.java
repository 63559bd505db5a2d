/*
 * Bundles three composable calls behind one Function2 class, chosen by variant, which each
 * constructor fixes: 0 for LoraPanelKt.LoraLayout, 1 for PredictionScreens2.imageSourcePicker and
 * 2 for renderVisibilityControls. In variant 0, header, content and footer hold q0.c_2 lambdas. In
 * variant 1 they hold a Function1, a SealedMarker and a Function0, and in variant 2 three
 * Function0 callbacks. invoke casts them to match, and each branch passes flags with the low bit
 * set through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.core.SealedMarker;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThreeWayComposeLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * Typed as the common Function supertype because it holds a q0.c_2, a Function1 or a
     * Function0, depending on variant.
     */
    public final Function header;
    public final boolean expanded;
    /**
     * Object rather than Function because variant 1 stores a SealedMarker here.
     */
    public final Object content;
    public final Function footer;
    public final int flags;

    public ThreeWayComposeLambda(int i, q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, boolean z, boolean z2) {
        this.variant = 0;
        this.enabled = z;
        this.header = composableLambda;
        this.expanded = z2;
        this.content = composableLambda2;
        this.footer = composableLambda3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type = i0.y_2.E(this.flags | 1);
                // LoraLayout takes the flag value first and the two booleans last, unlike the
                // other branches.
                LoraPanelKt.LoraLayout(type, p0, (q0.c_2) this.header, (q0.c_2) this.content, (q0.c_2) this.footer, this.enabled, this.expanded);
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                int type2 = i0.y_2.E(this.flags | 1);
                PredictionScreens2.imageSourcePicker((Function1) this.header, this.enabled, (SealedMarker) this.content, (Function0) this.footer, this.expanded, p02, type2);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 runs here and expects three Function0 callbacks.
            default:
                Composer p03 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type3 = i0.y_2.E(this.flags | 1);
                PredictionScreens2.renderVisibilityControls(this.enabled, this.expanded, (Function0) this.header, (Function0) this.content, (Function0) this.footer, p03, type3);
                return Unit.INSTANCE;
        }
    }

    public ThreeWayComposeLambda(Function1 function1, boolean z, SealedMarker sealedMarker, Function0 function0, boolean z2, int i) {
        this.variant = 1;
        this.header = function1;
        this.enabled = z;
        this.content = sealedMarker;
        this.footer = function0;
        this.expanded = z2;
        this.flags = i;
    }

    public ThreeWayComposeLambda(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 2;
        this.enabled = z;
        this.expanded = z2;
        this.header = function0;
        this.content = function02;
        this.footer = function03;
        this.flags = i;
    }
}
