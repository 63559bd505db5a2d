/*
 * Function2 that renders a full screen for a PredictionHandler and an action: kind 0 shows
 * PaywallScreen and any other value shows BadgeComposables.ProfileScreen, each with i0.y_2.E(1) as
 * the last argument.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelActionInvoker implements Function2 {
    public final PredictionHandler model;
    public final int kind;
    public final Function0 action;

    /**
     * Only model, action and kind are kept; the int flag argument is not stored.
     */
    public ModelActionInvoker(PredictionHandler model, Function0 action, int flag, int kind) {
        this.kind = kind;
        this.model = model;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        i0.m_2 composer = (i0.m_2) o1;
        int key = (Integer) o2;
        switch (kind) {
            case 0:
                PaywallScreenKt.PaywallScreen(model, action, composer, i0.y_2.E(1));
                break;
            default:
                BadgeComposables.ProfileScreen(model, action, composer, i0.y_2.E(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
