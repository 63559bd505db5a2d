package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that reruns one of two layouts with the seven stored slots; variant 0 picks
 * ProfileLayout, any other value picks TwoColumnSlotLayout.
 */
public final class PromptPanelContent implements Function2 {
    public final int variant;
    public final androidx.compose.runtime.internal.ComposableLambda $containerModifier;
    public final androidx.compose.runtime.internal.ComposableLambda $labelModifier;
    public final androidx.compose.runtime.internal.ComposableLambda $leadingContent;
    public final androidx.compose.runtime.internal.ComposableLambda $iconModifier;
    public final androidx.compose.runtime.internal.ComposableLambda $trailingContent;
    public final androidx.compose.runtime.internal.ComposableLambda $textModifier;
    public final androidx.compose.runtime.internal.ComposableLambda $badge;
    public final int changed;

    public PromptPanelContent(androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, androidx.compose.runtime.internal.ComposableLambda composableLambda6, androidx.compose.runtime.internal.ComposableLambda composableLambda7, int changed, int variant) {
        this.variant = variant;
        this.$containerModifier = composableLambda;
        this.$labelModifier = composableLambda2;
        this.$leadingContent = composableLambda3;
        this.$iconModifier = composableLambda4;
        this.$trailingContent = composableLambda5;
        this.$textModifier = composableLambda6;
        this.$badge = composableLambda7;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // The stored changed flags are passed on with bit 1 set, so the call is made as a
                // forced recomposition of the same slots.
                DatePickerParts.ProfileLayout(this.$containerModifier, this.$labelModifier, this.$leadingContent, this.$iconModifier, this.$trailingContent, this.$textModifier, this.$badge, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                DatePickerParts.TwoColumnSlotLayout(this.$containerModifier, this.$labelModifier, this.$leadingContent, this.$iconModifier, this.$trailingContent, this.$textModifier, this.$badge, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
