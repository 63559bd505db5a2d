/*
 * Composable content function with two modes, and the constructor used picks the mode. Variant 0
 * renders IpAdapterComposables.WeightSlider with a stored modifier, size and Function1 callback.
 * Variant 1 renders ImageEditorScreens.imageCard for a stored string. value and callback are typed
 * Object and cast back in invoke, so each constructor fixes which casts are valid.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWithCallback implements Function2 {
    public final int variant;
    public final Object value;
    public final float imageSize;
    public final Object callback;

    /**
     * Variant 1: value is the image string, and callback is a PredictionHandler used to build the
     * card's close callback.
     */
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
                u0.s_2 modifier = (u0.s_2) this.value;
                Function1 function1 = (Function1) this.callback;
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only unboxed and then ignored, and a fixed value goes to
                // WeightSlider through E.
                IpAdapterComposables.WeightSlider(modifier, this.imageSize, function1, composer, i0.y_2.E(7));
                return Unit.INSTANCE;
            default:
                String str = (String) this.value;
                PredictionHandler predictionHandler = (PredictionHandler) this.callback;
                i0.m_2 composer2 = (i0.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer2;
                if (composerImpl.N(changedBit, shouldRun)) {
                    // A new PromptCloseCallback is built only when f returns true for the handler
                    // or K returns i0.l.a, and it is then passed to i0_2. Otherwise the object K
                    // returned is reused, so the card gets the same callback across runs.
                    boolean handlerChanged = composerImpl.f(predictionHandler);
                    Object remembered = composerImpl.K();
                    if (handlerChanged || remembered == i0.l.a) {
                        remembered = new PromptCloseCallback(predictionHandler, 1);
                        composerImpl.i0(remembered);
                    }
                    ImageEditorScreens.imageCard(str, this.imageSize, null, (Function0) remembered, null, composerImpl, 0, 20);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: value is the u0.s_2 passed as the slider's first argument, and callback is the
     * Function1 passed to it.
     */
    public ContentWithCallback(u0.s_2 modifier, float f, Function1 function1, int changed) {
        this.variant = 0;
        this.value = modifier;
        this.imageSize = f;
        this.callback = function1;
    }
}
