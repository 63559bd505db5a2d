package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 restarts ActionButton; variants 1 and 2 are content lambdas that render a text button
 * with a fixed string resource.
 */
public final class ConfirmDialogLambda implements Function2 {
    public final int variant;
    public final Function0 onClick;

    public ConfirmDialogLambda(int flags, Function0 onClick) {
        // This constructor always builds variant 0, and the flags are ignored.
        variant = 0;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // This cast is only reached on the content paths; variant 0 never reads the value.
        Integer changedValue = (Integer) changedArg;
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.ActionButton(onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = changedValue;
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                // The low bit of the changed mask forces recomposition even when shouldRender is
                // false.
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    String label = StringResources_androidKt.stringResource(composerImpl, 2131886227);
                    PromptScreensKt.TextActionButton(0, onClick, composerImpl, label, null);
                } else {
                    // Tells the composer to reuse the previous output when rendering is skipped.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changed = changedValue;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    String label = StringResources_androidKt.stringResource(composerImpl, 2131886107);
                    PromptScreensKt.TextActionButton(0, onClick, composerImpl, label, null);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte marker only distinguishes this constructor's signature from the other one.
     */
    public ConfirmDialogLambda(Function0 onClick, int variant, byte marker) {
        this.variant = variant;
        this.onClick = onClick;
    }
}
