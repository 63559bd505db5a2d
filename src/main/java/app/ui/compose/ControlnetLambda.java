package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.telvorix.alledor.domain.model.Controlnet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three controlnet cards that differ only in their title lambda, the keys of their child lambdas,
 * and the variant numbers passed to the helpers. kind 0 uses variants 0/1/1/1, kind 1 uses
 * 1/2/2/2, and the default uses 2/0/0/0.
 */
public final class ControlnetLambda implements Function2 {
    public final int kind;
    public final Controlnet controlnet;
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
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, paramsChanged)) {
                    // Expanded starts false and visible starts true; both are remembered, so they
                    // keep their values across recompositions.
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(remembered);
                    }
                    androidx.compose.runtime.MutableState expandedState = (androidx.compose.runtime.MutableState) remembered;
                    Object remembered2 = composerImpl.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    androidx.compose.runtime.MutableState visibleState = (androidx.compose.runtime.MutableState) remembered2;
                    boolean booleanValue = (Boolean) expandedState.getValue();
                    androidx.compose.runtime.internal.ComposableLambda title = ComposableLambdas.lambda$334996031;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    // The integer key identifies this lambda in composition and must be different
                    // for every card kind; copying a key into another branch would mix up their
                    // state.
                    androidx.compose.runtime.internal.ComposableLambda scaleContent = ComposableLambdaKt.rememberComposableLambda(-1802074887, new ControlnetScaleLambda(0, predictionHandler, controlnet), composerImpl);
                    // The expanded and visible states are shared with the preprocessor content
                    // below, so both children read and write the same flags.
                    androidx.compose.runtime.internal.ComposableLambda stateContent = ComposableLambdaKt.rememberComposableLambda(-2146990632, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 1), composerImpl);
                    androidx.compose.runtime.internal.ComposableLambda preprocessorContent = ComposableLambdaKt.rememberComposableLambda(1458145174, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 1), composerImpl);
                    // The click action is rebuilt when either the handler or the controlnet
                    // changes; if one check were dropped, the action would keep a stale value.
                    boolean changed = composerImpl.changed(predictionHandler) | composerImpl.changedInstance(controlnet);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(1, predictionHandler, controlnet);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    Function0 function0 = (Function0) remembered3;
                    // 1600896 is the changed mask for this call; change it if the parameter order
                    // changes.
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue, preprocessorContent, function0, composerImpl, 1600896);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(flags, paramsChanged)) {
                    // Same sequence as kind 0, with variant numbers shifted by one.
                    Object remembered = composerImpl2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    androidx.compose.runtime.MutableState expandedState = (androidx.compose.runtime.MutableState) remembered;
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    androidx.compose.runtime.MutableState visibleState = (androidx.compose.runtime.MutableState) remembered2;
                    boolean booleanValue2 = (Boolean) expandedState.getValue();
                    androidx.compose.runtime.internal.ComposableLambda title = ComposableLambdas.lambda$28763331;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    androidx.compose.runtime.internal.ComposableLambda scaleContent = ComposableLambdaKt.rememberComposableLambda(-1566396712, new ControlnetScaleLambda(1, predictionHandler, controlnet), composerImpl2);
                    androidx.compose.runtime.internal.ComposableLambda stateContent = ComposableLambdaKt.rememberComposableLambda(-1911312457, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 2), composerImpl2);
                    androidx.compose.runtime.internal.ComposableLambda preprocessorContent = ComposableLambdaKt.rememberComposableLambda(1693823349, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 2), composerImpl2);
                    boolean changed = composerImpl2.changed(predictionHandler) | composerImpl2.changedInstance(controlnet);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(2, predictionHandler, controlnet);
                        composerImpl2.updateRememberedValue(remembered3);
                    }
                    Function0 function02 = (Function0) remembered3;
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue2, preprocessorContent, function02, composerImpl2, 1600896);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if (composerImpl3.shouldExecute(flags, paramsChanged)) {
                    // The default branch uses variant 2 for the scale lambda and variant 0 for
                    // every other helper.
                    Object remembered = composerImpl3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl3.updateRememberedValue(remembered);
                    }
                    androidx.compose.runtime.MutableState expandedState = (androidx.compose.runtime.MutableState) remembered;
                    Object remembered2 = composerImpl3.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl3.updateRememberedValue(remembered2);
                    }
                    androidx.compose.runtime.MutableState visibleState = (androidx.compose.runtime.MutableState) remembered2;
                    boolean booleanValue3 = (Boolean) expandedState.getValue();
                    androidx.compose.runtime.internal.ComposableLambda title = ComposableLambdas.lambda$877504735;
                    PredictionHandler predictionHandler = this.handler;
                    Controlnet controlnet = this.controlnet;
                    androidx.compose.runtime.internal.ComposableLambda scaleContent = ComposableLambdaKt.rememberComposableLambda(-1330718537, new ControlnetScaleLambda(2, predictionHandler, controlnet), composerImpl3);
                    androidx.compose.runtime.internal.ComposableLambda stateContent = ComposableLambdaKt.rememberComposableLambda(-1675634282, new ControlnetStateContent(predictionHandler, controlnet, expandedState, visibleState, 0), composerImpl3);
                    androidx.compose.runtime.internal.ComposableLambda preprocessorContent = ComposableLambdaKt.rememberComposableLambda(1929501524, new PreprocessorContent(controlnet, this.onChange, this.enabled, visibleState, expandedState, 0), composerImpl3);
                    boolean changed = composerImpl3.changed(predictionHandler) | composerImpl3.changedInstance(controlnet);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ControlnetClickAction(0, predictionHandler, controlnet);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    UpscaleComposables.showControlnetCard(controlnet, this.scale, title, scaleContent, stateContent, booleanValue3, preprocessorContent, function03, composerImpl3, 1600896);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
