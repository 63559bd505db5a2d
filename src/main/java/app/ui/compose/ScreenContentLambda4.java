/*
 * Composable content for an upscaler install flow that passes the same three stored actions to
 * UpscaleComposables. Variant 0 wraps a ContentContainer around a new variant-2 instance created
 * through q0.d_2.e, so one instance builds another. Variant 1 and any variant above 2 ignore the
 * incoming changed value and pass i0.y_2.E(1); variants 0 and 2 check it against N first.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public ScreenContentLambda4(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = i;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
    }

    /**
     * The first int is not stored; only the second becomes variant.
     */
    public ScreenContentLambda4(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        Integer changed = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // Unboxing here throws NullPointerException for a null obj2, just as
                // changed.getClass() does in case 1 and the default.
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // The inner instance is rebuilt on each pass through this branch with the same
                    // three actions in the same order, so variant 2 receives exactly what this
                    // instance holds.
                    ImageEditorScreen.ContentContainer(androidx.compose.foundation.layout.a_2.l(u0.p_2.b, 32),
                            q0.d_2.e(1440633050, new ScreenContentLambda4(this.firstAction, this.secondAction, this.thirdAction, 2), composerImpl),
                            composerImpl, 390, 2);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int updateChangedFlags = i0.y_2.E(1);
                UpscaleComposables.showInstallUpscalerContent(this.firstAction, this.secondAction, this.thirdAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Passes 0 as the changed value, whereas the default passes i0.y_2.E(1) to the
                    // same call.
                    UpscaleComposables.showUpscalerInstallDialog(this.firstAction, this.secondAction, this.thirdAction, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int updateChangedFlags2 = i0.y_2.E(1);
                UpscaleComposables.showUpscalerInstallDialog(this.firstAction, this.secondAction, this.thirdAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
