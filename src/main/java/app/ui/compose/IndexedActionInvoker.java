/*
 * Function2 that renders one of eight button-like composables, chosen by kind. Each receives the
 * stored u0.s_2 value, the stored action, the composer and i0.y_2.E(changed | 1). Kinds 0 and 1 go
 * to BadgeComposables, kinds 2 to 4 to DatePickerParts, kind 5 to PredictionScreens, kind 6 to
 * PredictionScreens2.scrollToTopButton, and any other value to PredictionScreens2.CreateButton.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedActionInvoker implements Function2 {
    public final u0.s_2 scrollState;
    public final int changed;
    public final Function0 action;
    public final int kind;

    public IndexedActionInvoker(u0.s_2 sampleApp, Function0 actionB, int arg, int flags) {
        this.kind = flags;
        this.scrollState = sampleApp;
        this.action = actionB;
        // changed is fixed at construction and has its low bit set before E: changed = 4 passes 5,
        // while an odd value such as 7 passes unchanged.
        this.changed = arg;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        i0.m_2 composer = (i0.m_2) o1;
        // The second argument is cast to Integer and then unboxed or dereferenced in every branch,
        // so a non-Integer value throws here and null throws before any composable runs.
        Integer selected = (Integer) o2;
        switch (kind) {
            case 0:
                selected.intValue();
                BadgeComposables.ToggleButton(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 1:
                selected.intValue();
                BadgeComposables.ChipButton(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 2:
                selected.intValue();
                DatePickerParts.ActionButtonRow(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 3:
                selected.intValue();
                DatePickerParts.showClickableText(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 4:
                selected.intValue();
                DatePickerParts.ProfileSection(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 5:
                selected.getClass();
                PredictionScreens.PremiumUpsell(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            case 6:
                selected.intValue();
                PredictionScreens2.scrollToTopButton(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
            default:
                selected.intValue();
                PredictionScreens2.CreateButton(scrollState, action, composer, i0.y_2.E(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
