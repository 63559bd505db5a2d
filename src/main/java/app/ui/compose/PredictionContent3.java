/*
 * Composable content function that forwards eleven captured values to ChatScreen.ChatContent along
 * with the composer. These are the tool view state and callbacks, a controller, a theme value, the
 * prediction, two Function1 callbacks, an enabled flag and three q0.c_2 values, all passed through
 * in constructor order without change.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Prediction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredictionContent3 implements Function2 {
    public final ToolViewState viewState;
    public final ToolViewCallbacks callbacks;
    public final G.F_2 controller;
    public final lb.b_2 theme;
    public final Prediction prediction;
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    public final boolean enabled;
    public final q0.c_2 modifier;
    public final q0.c_2 modifier2;
    public final q0.c_2 modifier3;

    public PredictionContent3(ToolViewState toolViewState, ToolViewCallbacks toolViewCallbacks, G.F_2 controller, lb.b_2 theme, Prediction prediction, Function1 function1, Function1 function12, boolean enabled, q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, int changed) {
        this.viewState = toolViewState;
        this.callbacks = toolViewCallbacks;
        this.controller = controller;
        this.theme = theme;
        this.prediction = prediction;
        this.onPrimaryAction = function1;
        this.onSecondaryAction = function12;
        this.enabled = enabled;
        this.modifier = composableLambda;
        this.modifier2 = composableLambda2;
        this.modifier3 = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer flags argument is cast and then dropped, so a non-Integer value would throw
        // ClassCastException here.
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed on are a fixed value; the constructor's flags are not used.
        ChatScreen.ChatContent(this.viewState, this.callbacks, this.controller, this.theme, this.prediction, this.onPrimaryAction, this.onSecondaryAction, this.enabled, this.modifier, this.modifier2, this.modifier3, composer, i0.y_2.E(905969665));
        return Unit.INSTANCE;
    }
}
