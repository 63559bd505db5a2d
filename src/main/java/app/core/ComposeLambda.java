package app.core;

import app.ui.compose.AdvancedOptionsKt;
import app.ui.compose.ComposeUtils;
import app.ui.compose.ErrorListComposables;
import app.ui.compose.ImageEditorScreens;
import app.ui.compose.PredictionHandler;
import app.ui.compose.ProfileCardKt;
import app.ui.compose.ScreenComposables;
import app.ui.misc.MiscComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 over a composer and a changed-bits Integer; kind picks which composable is called, so
 * one class serves several call sites.
 */
public final class ComposeLambda implements Function2 {
    public final int kind;
    public final PredictionHandler scope;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    /**
     * kind is not checked; any value outside 0 to 11 falls to the default branch.
     */
    public ComposeLambda(PredictionHandler scope, androidx.compose.runtime.internal.ComposableLambda content, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        Integer changed = (Integer) p2;
        switch (kind) {
            case 0: {
                int changedValue = changed;
                // Skipping is possible only when the low two bits of changed are exactly 2; any
                // other pattern forces the body to run.
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // When N returns false the body is skipped and Q is called instead, so the callee
                // is not invoked on that pass.
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    ImageEditorScreens.imageEditorRoute(this.scope, content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    ProfileCardKt.ProfileCardCall(this.scope, content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // These kinds pass the fixed value E(49) to the callee instead of deriving flags
                // from changed, and they do no skip check of their own.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                PromptDialogs.ReminderToggle(this.scope, content, composer, flags);
                break;
            }
            case 3: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                PromptDialogs.ConfirmToggle(this.scope, content, composer, flags);
                break;
            }
            case 4: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                PromptDialogs.ToggleItemWithIcon(this.scope, content, composer, flags);
                break;
            }
            case 5: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    PredictionHandler scope = this.scope;
                    // Wraps a new kind-0 instance as the content, so ToggleItemWithIcon hosts
                    // imageEditorRoute with the same scope and content.
                    PromptDialogs.ToggleItemWithIcon(scope, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1221039697, true, new ComposeLambda(scope, content, 0), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                PromptDialogs.DeleteToggle(this.scope, content, composer, flags);
                break;
            }
            case 7: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    PredictionHandler scope = this.scope;
                    // Wraps a new kind-1 instance as the content, so ConfirmToggle hosts
                    // ProfileCardCall with the same scope and content.
                    PromptDialogs.ConfirmToggle(scope, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1540547617, true, new ComposeLambda(scope, content, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                AdvancedOptionsKt.AdvancedOptionsContent(this.scope, content, composer, flags);
                break;
            }
            case 9: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ErrorListComposables.ToggleSection(this.scope, content, composer, flags);
                break;
            }
            case 10: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ComposeUtils.showSettingsSection(this.scope, content, composer, flags);
                break;
            }
            case 11: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ScreenComposables.HomeScreen(this.scope, content, composer, flags);
                break;
            }
            default: {
                // Only the default branch uses 385 rather than 49.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                MiscComposablesKt.MiscContent(this.scope, content, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The third argument is ignored; the fourth selects the kind.
    public ComposeLambda(PredictionHandler scope, androidx.compose.runtime.internal.ComposableLambda content, int unused, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }
}
