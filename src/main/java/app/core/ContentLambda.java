/*
 * Compose content lambda that uses kind to pick one composable screen and calls it with the stored
 * action callback and PredictionHandler. Kinds 1, 7, 8, 9 and any unlisted value rerun their
 * target with a forced changed mask and ignore the incoming one. Kinds 0, 2, 3, 4, 5 and 6 first
 * ask the composer whether they may skip. Kind 6 remembers a wrapped callback keyed on both stored
 * values, and kind 3 nests a kind 2 instance as the content of another composable.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.handlers.PromptCallbackLambda;
import app.ui.compose.ComposeComponents;
import app.ui.compose.LoraComposablesKt;
import app.ui.compose.PredictionHandler;
import app.ui.compose.PromptComposablesKt;
import app.ui.compose.PromptScreensKt;
import app.ui.compose.StyleSelectors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; values without a case fall to the default PromptActionRoute
     * branch.
     */
    public final int kind;
    public final Function1 action;
    public final PredictionHandler state;

    /**
     * Action-first overload that always builds the kind 8 ProfileRoute variant.
     */
    public ContentLambda(Function1 function1, PredictionHandler predictionHandler, int n) {
        this.kind = 8;
        this.action = function1;
        this.state = predictionHandler;
    }

    public ContentLambda(PredictionHandler predictionHandler, Function1 function1, int n) {
        this.kind = n;
        this.state = predictionHandler;
        this.action = function1;
    }

    /**
     * Takes the kind from the last argument.
     */
    public ContentLambda(PredictionHandler predictionHandler, Function1 function1, int n, int n2) {
        this.kind = n2;
        this.state = predictionHandler;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Function1 function1 = this.action;
        PredictionHandler predictionHandler = this.state;
        Composer composer = (Composer) object;
        // Unboxed only by the skipping kinds, so it must be non-null for kinds 0 and 2 through 6.
        Integer changed = (Integer) object2;
        switch (n) {
            default: {
                // The mask comes from updateChangedFlags(1), built from the force bit, so the
                // route reruns even if its inputs look unchanged.
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.PromptActionRoute(n, function1, predictionHandler, composer);
                return Unit.INSTANCE;
            }
            case 9: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.KeywordsFromViewModel(n, function1, predictionHandler, composer);
                return Unit.INSTANCE;
            }
            case 8: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeComponents.ProfileRoute(n, function1, predictionHandler, composer);
                return Unit.INSTANCE;
            }
            case 7: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                StyleSelectors.styleSection(n, function1, predictionHandler, composer);
                return Unit.INSTANCE;
            }
            case 6: {
                int n2 = changed;
                // The low two bits equal 2 when the caller reports nothing changed. For example,
                // changed 2 gives false with a clear force bit, so shouldExecute may let the group
                // be skipped, while changed 1 forces execution.
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    // Skipping must still close the group, or the composer's slot positions would
                    // drift.
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The non-short-circuit | makes both changed calls run, so each value is recorded
                // in its slot even when the first already differs.
                boolean bl2 = composerImpl.changed(predictionHandler) | composerImpl.changed(function1);
                Object object3 = composerImpl.rememberedValue();
                // Empty also covers the first composition, when no value has been remembered yet.
                if (bl2 || object3 == Composer.Companion.getEmpty()) {
                    // The wrapper is rebuilt only when the handler or action changes, so the route
                    // gets a stable callback otherwise.
                    object3 = new PromptCallbackLambda(10, predictionHandler, function1);
                    composerImpl.updateRememberedValue(object3);
                }
                PromptScreensKt.PromptActionRoute(0, (Function1) object3, predictionHandler, composerImpl);
                return Unit.INSTANCE;
            }
            case 5: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kind 5 is the skipping counterpart of kind 7's styleSection call.
                StyleSelectors.styleSection(0, function1, predictionHandler, composerImpl);
                return Unit.INSTANCE;
            }
            case 4: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                PromptDialogs.AutoSaveToggle(0, function1, predictionHandler, composerImpl);
                return Unit.INSTANCE;
            }
            case 3: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // DeleteToggle receives a remembered kind 2 instance, so its content is
                // PromptEditor with the same handler and action.
                PromptDialogs.DeleteToggle(predictionHandler, ComposableLambdaKt.rememberComposableLambda(-1659624063, new ContentLambda(predictionHandler, function1, 2), composerImpl), composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 2: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                PromptComposablesKt.PromptEditor(0, function1, predictionHandler, composerImpl);
                return Unit.INSTANCE;
            }
            case 1: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Forced counterpart of kind 4: the same AutoSaveToggle, without the skip check.
                PromptDialogs.AutoSaveToggle(n, function1, predictionHandler, composer);
                return Unit.INSTANCE;
            }
            case 0: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                LoraComposablesKt.LoraSection(0, function1, predictionHandler, composerImpl);
                return Unit.INSTANCE;
            }
        }
    }
}
