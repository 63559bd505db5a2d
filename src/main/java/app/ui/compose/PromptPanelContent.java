/*
 * Composable content function that passes seven stored q0.c_2 slots to one of two DatePickerParts
 * layouts. Variant 0 calls ProfileLayout, and any other variant calls TwoColumnSlotLayout. Both
 * receive the slots in the same order, plus the stored changed flags with bit 0 set, so a changed
 * of 4 reaches E as 5. The incoming Integer argument is unboxed and ignored.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromptPanelContent implements Function2 {
    public final int variant;
    public final q0.c_2 $containerModifier;
    public final q0.c_2 $labelModifier;
    public final q0.c_2 $leadingContent;
    public final q0.c_2 $iconModifier;
    public final q0.c_2 $trailingContent;
    public final q0.c_2 $textModifier;
    public final q0.c_2 $badge;
    public final int changed;

    /**
     * variant comes last, after changed, and the slots are stored and later sent on in argument
     * order.
     */
    public PromptPanelContent(q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, q0.c_2 composableLambda4, q0.c_2 composableLambda5, q0.c_2 composableLambda6, q0.c_2 composableLambda7, int changed, int variant) {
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
                DatePickerParts.ProfileLayout(this.$containerModifier, this.$labelModifier, this.$leadingContent, this.$iconModifier, this.$trailingContent, this.$textModifier, this.$badge, (i0.m_2) obj, i0.y_2.E(this.changed | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                DatePickerParts.TwoColumnSlotLayout(this.$containerModifier, this.$labelModifier, this.$leadingContent, this.$iconModifier, this.$trailingContent, this.$textModifier, this.$badge, (i0.m_2) obj, i0.y_2.E(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
