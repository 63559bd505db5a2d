/*
 * Composable lambda with three variants chosen by kind. Each variant tests the incoming flags
 * through N and otherwise calls Q. Kind 0 shows ChatMenuSheet from a boolean state plus three
 * callbacks, and kind 1 shows SideMenu with a MenuToggle built from that state. Any other kind
 * animates a float from the same boolean and uses it in the modifier given to TermsFooter. The
 * callbacks that use the handler are rebuilt whenever f reports a change for it.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function2;
import app.dispatch5.StateUpdater;
import i0.Composer;
import i0.ComposerImpl;
import i0.MutableState;
import u0.Modifier;

public final class ToggleLambda3 implements Function2 {
    public final int kind;
    public final PredictionHandler handler;
    /**
     * Read as a Boolean in every variant, so it must hold a non-null Boolean.
     */
    public final MutableState state;

    public ToggleLambda3(PredictionHandler predictionHandler, MutableState mutableState, int i) {
        this.kind = i;
        this.handler = predictionHandler;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Flags of 2 make this false; 0, 1 or 3 make it true. The same test is repeated in
                // the other two branches.
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(flags, paramsChanged)) {
                    MutableState state = this.state;
                    boolean booleanValue = (Boolean) state.getValue();
                    Object remembered = composerImpl.K();
                    i0.V_2 empty = i0.l.a;
                    // The StateUpdater is created only when K returns the sentinel. It is not
                    // rebuilt when the handler changes, because it is built from the state alone.
                    if (remembered == empty) {
                        remembered = new StateUpdater(state, 16);
                        composerImpl.i0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    PredictionHandler predictionHandler = this.handler;
                    boolean changed = composerImpl.f(predictionHandler);
                    Object remembered2 = composerImpl.K();
                    // Rebuilt whenever f reports a handler change, so this callback does not keep
                    // an older handler. The next block applies the same rule with index 8.
                    if (changed || remembered2 == empty) {
                        remembered2 = new NavigationCallbacks(predictionHandler, 7);
                        composerImpl.i0(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed2 = composerImpl.f(predictionHandler);
                    Object remembered3 = composerImpl.K();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new NavigationCallbacks(predictionHandler, 8);
                        composerImpl.i0(remembered3);
                    }
                    // The open flag is the boolean read above. The two NavigationCallbacks follow
                    // the StateUpdater in index order 7, then 8.
                    ComposeScreensKt.ChatMenuSheet(null, booleanValue, function0, function02, (Function0) remembered3, composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.N(flags, paramsChanged)) {
                    MutableState state = this.state;
                    boolean booleanValue2 = (Boolean) state.getValue();
                    Object remembered4 = composerImpl2.K();
                    // Like the StateUpdater in kind 0, this callback is created once and reused;
                    // here it uses index 11.
                    if (remembered4 == i0.l.a) {
                        remembered4 = new ControlnetLambdaUnused(state, 11);
                        composerImpl2.i0(remembered4);
                    }
                    Function0 function03 = (Function0) remembered4;
                    // MenuToggle is created anew on every pass with the current boolean, while the
                    // callback it wraps is the remembered one.
                    PromptScreensKt.SideMenu(new MenuToggle(function03, booleanValue2), this.handler, composerImpl2, 0);
                } else {
                    composerImpl2.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.N(flags, paramsChanged)) {
                    // The animation target is -1 when the state is true and 0 when it is false,
                    // under the label "description_section_animation". The current animated value
                    // is read, not the target.
                    float floatValue = ((Number) w.g_2.b(((Boolean) this.state.getValue()).booleanValue() ? -1.0f : 0.0f,
                            ShakeAnimation.SHAKE_SPEC, "description_section_animation", composerImpl3, 3072, 20).getValue()).floatValue();
                    // The animated float goes in as the fifth float argument to a_2.c on u0.p_2.b;
                    // the other float arguments are 0.
                    Modifier modifier = androidx.compose.ui.graphics.a_2.c(u0.p_2.b, 0.0f, 0.0f, 0.0f, floatValue, 0.0f,
                            null, 524271);
                    PredictionHandler predictionHandler3 = this.handler;
                    boolean changed3 = composerImpl3.f(predictionHandler3);
                    Object remembered5 = composerImpl3.K();
                    if (changed3 || remembered5 == i0.l.a) {
                        // Uses index 27 and is rebuilt under the same handler-change rule as the
                        // callbacks in kind 0.
                        remembered5 = new NavigationCallbacks(predictionHandler3, 27);
                        composerImpl3.i0(remembered5);
                    }
                    PredictionScreens.TermsFooter(modifier, (Function0) remembered5, composerImpl3, 0);
                } else {
                    composerImpl3.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
