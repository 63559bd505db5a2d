/*
 * Composable content function with two modes, set by the constructor used. Variant 0 renders
 * AdvancedOptionsKt.ControlnetSettingItem from a premium flag, a q0.c_2, a Function1 and a
 * ControlnetSetting. Variant 1 renders StyleTemplateCardKt.StyleTemplateCard from a
 * StyleTemplateHolder, the flag and two Function0 actions. first, firstAction and isWatermarked
 * are loosely typed and cast back in invoke, so their contents must match the variant.
 */
package app.ui.compose;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent2 implements Function2 {
    public final int variant;
    public final Object first;
    public final boolean isPremium;
    public final Function firstAction;
    public final Object isWatermarked;

    /**
     * Variant 1: isWatermarked holds the card's second Function0, not a flag.
     */
    public SwitchableContent2(StyleTemplateHolder styleTemplateHolder, boolean isPremium, Function0 function0, Function0 function02, int changed) {
        this.variant = 1;
        this.first = styleTemplateHolder;
        this.isPremium = isPremium;
        this.firstAction = function0;
        this.isWatermarked = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q0.c_2 composableLambda;
        switch (this.variant) {
            case 0:
                composableLambda = (q0.c_2) this.first;
                Function1 function1 = (Function1) this.firstAction;
                ControlnetSetting controlnetSetting = (ControlnetSetting) this.isWatermarked;
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                // Both variants drop the incoming flags and pass fixed values to E instead.
                AdvancedOptionsKt.ControlnetSettingItem(this.isPremium, composableLambda, function1, controlnetSetting, composer, i0.y_2.E(49));
                return Unit.INSTANCE;
            default:
                StyleTemplateHolder styleTemplateHolder = (StyleTemplateHolder) this.first;
                Function0 function0 = (Function0) this.firstAction;
                Function0 function02 = (Function0) this.isWatermarked;
                i0.m_2 composer2 = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                StyleTemplateCardKt.StyleTemplateCard(styleTemplateHolder, this.isPremium, function0, function02, composer2, i0.y_2.E(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: first holds the q0.c_2 and isWatermarked holds the ControlnetSetting, in that
     * argument order.
     */
    public SwitchableContent2(boolean isPremium, q0.c_2 composableLambda, Function1 function1, ControlnetSetting controlnetSetting, int changed) {
        this.variant = 0;
        this.isPremium = isPremium;
        this.first = composableLambda;
        this.firstAction = function1;
        this.isWatermarked = controlnetSetting;
    }
}
