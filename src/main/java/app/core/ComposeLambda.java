/*
 * Dispatches a two-argument call to one of several screen or dialog functions, chosen by the int
 * kind fixed at construction, passing the stored scope, the first argument cast to i0.m_2 and, in
 * most kinds, the stored content. Kinds 0, 1, 5 and 7 read the second argument as an Integer bit
 * set and gate their call on composerImpl.N, calling Q otherwise. The other kinds ignore that
 * argument and take a flag value from i0.y_2.E. Kinds 5 and 7 nest a new ComposeLambda of kind 0
 * or 1 as the content, so a single call reaches ImageEditorScreens or ProfileCardKt through a
 * second dispatch.
 */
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

public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 11 each have a case, and any other value, negative ones
     * included, falls to MiscContent.
     */
    public final int kind;
    public final PredictionHandler scope;
    /**
     * Passed on as the content argument, except in kinds 5 and 7, where it goes to the nested
     * lambda instead.
     */
    public final q0.c_2 content;

    /**
     * Argument order differs from the field order; kind comes last.
     */
    public ComposeLambda(PredictionHandler scope, q0.c_2 content, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        i0.m_2 composer = (i0.m_2) p1;
        Integer changed = (Integer) p2;
        switch (kind) {
            case 0: {
                // Unboxing here throws NullPointerException if the second argument was null; the
                // kinds without this check never unbox it.
                int changedValue = changed;
                // Example: changed = 3 gives parametersChanged true and flags 1; changed = 2 gives
                // false and 0. Both go to composerImpl.N, whose answer picks between the call and
                // Q.
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    ImageEditorScreens.imageEditorRoute(this.scope, content, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    ProfileCardKt.ProfileCardCall(this.scope, content, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // This kind never reads the second argument; the flag comes from i0.y_2.E(49), and
                // control leaves through the shared return after the switch.
                int flags = i0.y_2.E(49);
                PromptDialogs.ReminderToggle(this.scope, content, composer, flags);
                break;
            }
            case 3: {
                int flags = i0.y_2.E(49);
                PromptDialogs.ConfirmToggle(this.scope, content, composer, flags);
                break;
            }
            case 4: {
                int flags = i0.y_2.E(49);
                PromptDialogs.ToggleItemWithIcon(this.scope, content, composer, flags);
                break;
            }
            case 5: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    PredictionHandler scope = this.scope;
                    // Wraps a kind-0 lambda over the same scope and content with q0.d_2.e under a
                    // fixed key, then passes it as content with flag 48, so the inner call reaches
                    // imageEditorRoute.
                    PromptDialogs.ToggleItemWithIcon(scope, q0.d_2.e(-1221039697, new ComposeLambda(scope, content, 0), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = i0.y_2.E(49);
                PromptDialogs.DeleteToggle(this.scope, content, composer, flags);
                break;
            }
            case 7: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int flags = changedValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    PredictionHandler scope = this.scope;
                    // Same shape as kind 5, but the nested lambda is kind 1, so the inner call
                    // reaches ProfileCardCall.
                    PromptDialogs.ConfirmToggle(scope, q0.d_2.e(1540547617, new ComposeLambda(scope, content, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = i0.y_2.E(49);
                AdvancedOptionsKt.AdvancedOptionsContent(this.scope, content, composer, flags);
                break;
            }
            case 9: {
                int flags = i0.y_2.E(49);
                ErrorListComposables.ToggleSection(this.scope, content, composer, flags);
                break;
            }
            case 10: {
                int flags = i0.y_2.E(49);
                ComposeUtils.showSettingsSection(this.scope, content, composer, flags);
                break;
            }
            case 11: {
                int flags = i0.y_2.E(49);
                ScreenComposables.HomeScreen(this.scope, content, composer, flags);
                break;
            }
            default: {
                // The fallback passes 385 to i0.y_2.E, not the 49 used by the numbered kinds.
                int flags = i0.y_2.E(385);
                MiscComposablesKt.MiscContent(this.scope, content, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The third argument is ignored; the fourth selects the kind.
    public ComposeLambda(PredictionHandler scope, q0.c_2 content, int unused, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }
}
