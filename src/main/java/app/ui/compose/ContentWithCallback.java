package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Two lambdas share one class; the constructor used sets variant and decides what value and
 * callback hold.
 */
public final class ContentWithCallback implements Function2 {
    public final int variant;
    public final Object value;
    public final float imageSize;
    public final Object callback;

    public ContentWithCallback(String str, float f, PredictionHandler predictionHandler) {
        this.variant = 1;
        this.value = str;
        this.imageSize = f;
        this.callback = predictionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 casts value to a modifier and callback to a Function1 for the weight
                // slider.
                Modifier modifier = (Modifier) this.value;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                IpAdapterComposables.WeightSlider(modifier, this.imageSize, function1, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                String str = (String) this.value;
                PredictionHandler predictionHandler = (PredictionHandler) this.callback;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // The close callback is remembered and rebuilt only when the handler changes,
                    // so recomposition keeps the same Function0 instance.
                    boolean handlerChanged = composerImpl.changed(predictionHandler);
                    Object remembered = composerImpl.rememberedValue();
                    // The sentinel i0.l.a means nothing has been remembered yet.
                    if (handlerChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PromptCloseCallback(predictionHandler, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The trailing 20 is a default-parameter mask telling imageCard to use
                    // defaults for the two null arguments.
                    ImageEditorScreens.imageCard(str, this.imageSize, null, (Function0) remembered, null, composerImpl, 0, 20);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ContentWithCallback(Modifier modifier, float f, Function1 function1, int changed) {
        this.variant = 0;
        this.value = modifier;
        this.imageSize = f;
        this.callback = function1;
    }
}
