package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.ui.compose.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind picks one of three bodies: 0 shows the chat menu sheet, 1 shows the side menu, and any
 * other value shows the animated terms footer.
 */
public final class ToggleLambda3 implements Function2 {
    public final int kind;
    public final PredictionHandler handler;
    public final androidx.compose.runtime.MutableState state;

    public ToggleLambda3(PredictionHandler predictionHandler, androidx.compose.runtime.MutableState mutableState, int i) {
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
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, paramsChanged)) {
                    androidx.compose.runtime.MutableState state = this.state;
                    boolean booleanValue = (Boolean) state.getValue();
                    // A remembered value that equals the empty marker means it has not been stored
                    // yet; it is created once and saved with i0.
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new StateUpdater(state, 16);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    PredictionHandler predictionHandler = this.handler;
                    boolean changed = composerImpl.changed(predictionHandler);
                    Object remembered2 = composerImpl.rememberedValue();
                    // These callbacks capture the handler, so they are rebuilt whenever f reports
                    // that the handler changed.
                    if (changed || remembered2 == empty) {
                        remembered2 = new NavigationCallbacks(predictionHandler, 7);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    // The same handler check is repeated because each remembered slot is read and
                    // compared on its own.
                    boolean changed2 = composerImpl.changed(predictionHandler);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new NavigationCallbacks(predictionHandler, 8);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    ComposeScreensKt.ChatMenuSheet(null, booleanValue, function0, function02, (Function0) remembered3, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags, paramsChanged)) {
                    androidx.compose.runtime.MutableState state = this.state;
                    boolean booleanValue2 = (Boolean) state.getValue();
                    Object remembered4 = composerImpl2.rememberedValue();
                    // The toggle only captures the state object, so it is created once and never
                    // rebuilt.
                    if (remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new ControlnetLambdaUnused(state, 11);
                        composerImpl2.updateRememberedValue(remembered4);
                    }
                    Function0 function03 = (Function0) remembered4;
                    PromptScreensKt.SideMenu(new MenuToggle(function03, booleanValue2), this.handler, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(flags, paramsChanged)) {
                    // An animated float that moves toward -1 while the state is true and back to 0
                    // otherwise; the label names it in tooling.
                    float floatValue = ((Number) androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Boolean) this.state.getValue()).booleanValue() ? -1.0f : 0.0f,
                            ShakeAnimation.SHAKE_SPEC, "description_section_animation", composerImpl3, 3072, 20).getValue()).floatValue();
                    // The animated value fills a single graphics-layer parameter; the 524271 mask
                    // leaves every other parameter at its default.
                    Modifier modifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, 0.0f, 0.0f, 0.0f, floatValue, 0.0f,
                            null, 524271);
                    PredictionHandler predictionHandler3 = this.handler;
                    boolean changed3 = composerImpl3.changed(predictionHandler3);
                    Object remembered5 = composerImpl3.rememberedValue();
                    if (changed3 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new NavigationCallbacks(predictionHandler3, 27);
                        composerImpl3.updateRememberedValue(remembered5);
                    }
                    PredictionScreens.TermsFooter(modifier, (Function0) remembered5, composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
