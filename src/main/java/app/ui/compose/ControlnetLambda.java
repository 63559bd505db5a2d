/*
 * Builds a controlnet card in one of three variants chosen by kind. All three follow the same
 * steps and differ only in the title lambda, the keys given to ComposableLambdaKt.e and the small
 * int indexes passed to the helper lambdas. Each branch first tests the incoming Integer flags
 * through N. It then obtains two remembered MutableState booleans and wraps the handler,
 * controlnet and states into three composable lambdas. It keeps a click action that is rebuilt
 * when f or h reports a change, and finally calls showControlnetCard. When N returns false, the
 * branch calls Q and builds nothing.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function1;
import U9.Function2;
import com.telvorix.alledor.domain.model.Controlnet;
import i0.Composer;
import i0.ComposerImpl;
import i0.MutableState;
import q0.ComposableLambda;
import q0.ComposableLambdaKt;

public final class ControlnetLambda implements Function2 {
    /**
     * Only the values 0 and 1 have their own cases; any other value falls to the default case.
     */
    public final int kind;
    public final Controlnet controlnet;
    /**
     * Passed unchanged to showControlnetCard in every branch and not used anywhere else.
     */
    public final float scale;
    public final PredictionHandler handler;
    public final Function1 onChange;
    public final boolean enabled;

    public ControlnetLambda(Controlnet controlnet, float f, PredictionHandler predictionHandler, Function1 function1, boolean z, int i) {
        this.kind = i;
        this.controlnet = controlnet;
        this.scale = f;
        this.handler = predictionHandler;
        this.onChange = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                // Only the low two bits decide this: flags of 2 make it false, while 0, 1 or 3
                // make it true. The lowest bit alone is passed to N separately.
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(flags, paramsChanged)) {
                    Object remembered = composerImpl.K();
                    i0.V_2 empty = i0.l.a;
                    // The MutableState is created only when K returns the sentinel i0.l.a. On
                    // later passes the stored object, and whatever value it now holds, is reused
                    // instead of starting false again.
                    if (remembered == empty) {
                        remembered = i0.y_2.v(Boolean.FALSE);
                        composerImpl.i0(remembered);
                    }
                    MutableState expandedState = (MutableState) remembered;
                    Object remembered2 = composerImpl.K();
                    if (remembered2 == empty) {
                        // Unlike the first state, this second state starts true. It is reused in
                        // the same way once stored.
                        remembered2 = i0.y_2.v(Boolean.TRUE);
                        composerImpl.i0(remembered2);
                    }
                    MutableState visibleState = (MutableState) remembered2;
                    // Only the current boolean of the first state reaches the card directly; the
                    // state objects themselves are handed to the content lambdas below.
                    boolean booleanValue = (Boolean) expandedState.getValue();
                    // In this branch the scale lambda gets index 0, while the state, preprocessor
                    // and click helpers get index 1.
                    ComposableLambda title = ComposableLambdas.lambda$334996031;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    ComposableLambda scaleContent = ComposableLambdaKt.e(-1802074887, new ControlnetScaleLambda(0, predictionHandler, controlnet), composerImpl);
                    // ControlnetStateContent takes the states in the order (first, second),
                    // whereas PreprocessorContent on the next line takes them as (second, first).
                    ComposableLambda stateContent = ComposableLambdaKt.e(-2146990632, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 1), composerImpl);
                    ComposableLambda preprocessorContent = ComposableLambdaKt.e(1458145174, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 1), composerImpl);
                    // The non-short-circuit | means both f and h run on every pass. The click
                    // action is rebuilt whenever either returns true, or when nothing has been
                    // stored yet.
                    boolean changed = composerImpl.f(predictionHandler) | composerImpl.h(controlnet);
                    Object remembered3 = composerImpl.K();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(1, predictionHandler, controlnet);
                        composerImpl.i0(remembered3);
                    }
                    Function0 function0 = (Function0) remembered3;
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue, preprocessorContent, function0, composerImpl, 1600896);
                } else {
                    // Reached when N returns false, so none of the states, lambdas or the click
                    // action above are created or read.
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.N(flags, paramsChanged)) {
                    Object remembered = composerImpl2.K();
                    i0.V_2 empty = i0.l.a;
                    if (remembered == empty) {
                        remembered = i0.y_2.v(Boolean.FALSE);
                        composerImpl2.i0(remembered);
                    }
                    MutableState expandedState = (MutableState) remembered;
                    Object remembered2 = composerImpl2.K();
                    if (remembered2 == empty) {
                        remembered2 = i0.y_2.v(Boolean.TRUE);
                        composerImpl2.i0(remembered2);
                    }
                    MutableState visibleState = (MutableState) remembered2;
                    boolean booleanValue2 = (Boolean) expandedState.getValue();
                    // Same steps as case 0, but with a different title and keys. Here the scale
                    // lambda gets index 1 and the other three helpers get index 2.
                    ComposableLambda title = ComposableLambdas.lambda$28763331;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    ComposableLambda scaleContent = ComposableLambdaKt.e(-1566396712, new ControlnetScaleLambda(1, predictionHandler, controlnet), composerImpl2);
                    ComposableLambda stateContent = ComposableLambdaKt.e(-1911312457, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 2), composerImpl2);
                    ComposableLambda preprocessorContent = ComposableLambdaKt.e(1693823349, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 2), composerImpl2);
                    // Same change test as case 0, so a changed handler or controlnet yields a new
                    // ControlnetClickAction, this time with index 2.
                    boolean changed = composerImpl2.f(predictionHandler) | composerImpl2.h(controlnet);
                    Object remembered3 = composerImpl2.K();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(2, predictionHandler, controlnet);
                        composerImpl2.i0(remembered3);
                    }
                    Function0 function02 = (Function0) remembered3;
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue2, preprocessorContent, function02, composerImpl2, 1600896);
                } else {
                    composerImpl2.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if (composerImpl3.N(flags, paramsChanged)) {
                    Object remembered = composerImpl3.K();
                    i0.V_2 empty = i0.l.a;
                    if (remembered == empty) {
                        remembered = i0.y_2.v(Boolean.FALSE);
                        composerImpl3.i0(remembered);
                    }
                    MutableState expandedState = (MutableState) remembered;
                    Object remembered2 = composerImpl3.K();
                    if (remembered2 == empty) {
                        remembered2 = i0.y_2.v(Boolean.TRUE);
                        composerImpl3.i0(remembered2);
                    }
                    MutableState visibleState = (MutableState) remembered2;
                    boolean booleanValue3 = (Boolean) expandedState.getValue();
                    // Default branch, used for every kind other than 0 and 1. The scale lambda
                    // gets index 2 and the other helpers get index 0, so across the branches the
                    // helper index follows the scale index as 0→1, 1→2, 2→0.
                    ComposableLambda title = ComposableLambdas.lambda$877504735;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    ComposableLambda scaleContent = ComposableLambdaKt.e(-1330718537, new ControlnetScaleLambda(2, predictionHandler, controlnet), composerImpl3);
                    ComposableLambda stateContent = ComposableLambdaKt.e(-1675634282, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 0), composerImpl3);
                    ComposableLambda preprocessorContent = ComposableLambdaKt.e(1929501524, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 0), composerImpl3);
                    // Same rebuild rule as the other branches, producing a ControlnetClickAction
                    // with index 0.
                    boolean changed = composerImpl3.f(predictionHandler) | composerImpl3.h(controlnet);
                    Object remembered3 = composerImpl3.K();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(0, predictionHandler, controlnet);
                        composerImpl3.i0(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue3, preprocessorContent, function03, composerImpl3, 1600896);
                } else {
                    composerImpl3.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
