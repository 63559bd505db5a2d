package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/**
 * Shares one class across four composable bodies, picked by variant; every variant calls its
 * target with the same three actions in the same order.
 */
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
     * The first int is ignored; only the second becomes the variant.
     */
    public ScreenContentLambda4(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                int changedValue = changed;
                // The low two bits of the changed mask equal 2 only when nothing changed, so any
                // other value forces the body to run.
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                Composer composerImpl = (Composer) composer;
                // When N returns false the group is skipped with Q, reusing the last output.
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Nests a variant-2 instance as the container content, so the same three
                    // actions reach the dialog.
                    ImageEditorScreen.ContentContainer(androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 32),
                            ComposableLambdaKt.rememberComposableLambda(1440633050, new ScreenContentLambda4(this.firstAction, this.secondAction, this.thirdAction, 2), composerImpl),
                            composerImpl, 390, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Fails fast with a NullPointerException if the changed value is null.
                changed.getClass();
                // Variants 1 and 3 pass 1 through E instead of the caller's mask, so the callee
                // recomputes what changed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UpscaleComposables.showInstallUpscalerContent(this.firstAction, this.secondAction, this.thirdAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    UpscaleComposables.showUpscalerInstallDialog(this.firstAction, this.secondAction, this.thirdAction, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                UpscaleComposables.showUpscalerInstallDialog(this.firstAction, this.secondAction, this.thirdAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
