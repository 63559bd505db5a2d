/*
 * Compose content lambda that renders one screen section, chosen by kind, for the stored
 * PredictionHandler. Several kinds come in pairs that reach the same composable: 21 and 20, 17 and
 * 19, 16 and 13, 15 and 10, 5 and 9. In each pair, one reruns the target with a forced changed
 * mask, and the other honors the incoming mask and skips when allowed. Some kinds build nested
 * content lambdas, including other ScreenLambda kinds, so one instance can drive a small tree of
 * sections. Kind 1 also reads prompt size state from the handler.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.handlers.ScreenStateLambda;
import app.lambda.MultiLambda;
import app.state.PreferenceKey;
import app.ui.compose.AdvancedOptionsKt;
import app.ui.compose.ComposeComponents;
import app.ui.compose.ComposeUtils;
import app.ui.compose.ControlNetComposables;
import app.ui.compose.DatePickerParts;
import app.ui.compose.ErrorListComposables;
import app.ui.compose.InfoCardScreen;
import app.ui.compose.IpAdapterComposables;
import app.ui.compose.MenuToggleContent;
import app.ui.compose.ModelSelectorScreens;
import app.ui.compose.OptionsComponents;
import app.ui.compose.PredictionHandler;
import app.ui.compose.PredictionLayouts;
import app.ui.compose.PredictionViewModel;
import app.ui.compose.PromptScreensKt;
import app.ui.compose.ScreenComposables;
import com.telvorix.alledor.domain.model.PromptSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke; any kind above 21 or below 0 lands on OnboardingRoute.
     */
    public final int kind;
    /**
     * Passed unchanged to every branch; only kind 1 requires it to be a PredictionViewModel.
     */
    public final PredictionHandler state;

    /**
     * Kind-first constructor used for the nested instances of kinds 0, 2 and 3 below.
     */
    public ScreenLambda(PredictionHandler predictionHandler, int n) {
        this.kind = n;
        this.state = predictionHandler;
    }

    /**
     * Takes the kind from the last argument.
     */
    public ScreenLambda(PredictionHandler predictionHandler, int n, int n2) {
        this.kind = n2;
        this.state = predictionHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        PredictionHandler predictionHandler = this.state;
        Composer composer = (Composer) object;
        // Unboxed by every skipping kind, so a null here fails for those kinds; forced kinds never
        // read it.
        Integer changed = (Integer) object2;
        switch (n) {
            default: {
                // Forced branches pass updateChangedFlags(1), derived from the force bit, as the
                // mask, so the target reruns whatever the caller reported.
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.OnboardingRoute(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 21: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Forced counterpart of kind 20.
                PromptScreensKt.MainScreenContainer(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 20: {
                int n2 = changed;
                // Low two bits equal to 2 mean the caller saw no change. Changed 2 yields false
                // with the force bit clear, letting shouldExecute allow a skip, while changed 3 or
                // 1 makes it run.
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    // Ending the group on a skip keeps the composer's position consistent for the
                    // next sibling.
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Once past the skip check, the target is called with a mask of 0, so it does its
                // own change checks.
                PromptScreensKt.MainScreenContainer(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Skipping counterpart of kind 17.
                PromptScreensKt.ScreenRouter(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 18 is the only branch that renders DialogHost, and it has no skipping twin.
                PromptScreensKt.DialogHost(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 17: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.ScreenRouter(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 16: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Forced counterpart of kind 13.
                OptionsComponents.OptionsPanel(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 15: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Forced counterpart of kind 10.
                PredictionLayouts.showPredictionImage(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 14: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kind 14 renders InfoCard and has no forced twin.
                InfoCardScreen.InfoCard(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 13: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                OptionsComponents.OptionsPanel(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 12 renders showPromptPanel and has no skipping twin.
                PredictionLayouts.showPromptPanel(predictionHandler, composer, n);
                return Unit.INSTANCE;
            }
            case 11: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The HomeScreen content is a remembered MenuToggleContent of kind 1 built on the
                // same handler; the fixed key keeps that lambda's identity across recompositions.
                ScreenComposables.HomeScreen(predictionHandler, ComposableLambdaKt.rememberComposableLambda(1098458523, new MenuToggleContent(predictionHandler, 1), composerImpl), composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 10: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                PredictionLayouts.showPredictionImage(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Skipping counterpart of kind 5.
                PromptDialogs.ShowTipToggle(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // AdvancedOptionsContent gets a kind 0 ScreenLambda as content, so its body is
                // PredictionControlNets for the same handler.
                AdvancedOptionsKt.AdvancedOptionsContent(predictionHandler, ComposableLambdaKt.rememberComposableLambda(944972375, new ScreenLambda(predictionHandler, 0), composerImpl), composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 7: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // ToggleSection wraps a kind 3 ScreenLambda, which renders IpAdapterScreen.
                ErrorListComposables.ToggleSection(predictionHandler, ComposableLambdaKt.rememberComposableLambda(2097888394, new ScreenLambda(predictionHandler, 3), composerImpl), composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 6: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // ReminderToggle wraps a kind 2 ScreenLambda, so its content is the three-part
                // column built in kind 2.
                PromptDialogs.ReminderToggle(predictionHandler, ComposableLambdaKt.rememberComposableLambda(666554789, new ScreenLambda(predictionHandler, 2), composerImpl), composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 5: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Forced twin of kind 9; its ShowTipToggle call takes the handler, composer and
                // recomputed mask.
                PromptDialogs.ShowTipToggle(predictionHandler, composer, n);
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
                ModelSelectorScreens.ModelSelectorScreen(predictionHandler, composerImpl, 0);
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
                // Kind 3 renders IpAdapterScreen and is also the nested content of kind 7.
                IpAdapterComposables.IpAdapterScreen(predictionHandler, composerImpl, 0);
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
                // Three ToolbarLambda kinds, 0, 1 and 2, each remembered under its own key, fill
                // the column's three slots in that order.
                Function2 first = ComposableLambdaKt.rememberComposableLambda(-1885839939, new ToolbarLambda(predictionHandler, 0), composerImpl);
                Function2 second = ComposableLambdaKt.rememberComposableLambda(1359755356, new ToolbarLambda(predictionHandler, 1), composerImpl);
                Function2 third = ComposableLambdaKt.rememberComposableLambda(310383355, new ToolbarLambda(predictionHandler, 2), composerImpl);
                DatePickerParts.showSectionsColumn(first, second, third, composerImpl, 438);
                return Unit.INSTANCE;
            }
            case 1: {
                int n2 = changed;
                boolean bl = (n2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(n2 & 1, bl)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This cast requires the handler to be a PredictionViewModel; any other
                // PredictionHandler throws ClassCastException here.
                PreferenceKey stateHolder = ((PredictionViewModel) predictionHandler).stateHolder;
                Object object4 = composerImpl.rememberedValue();
                // With no keys, the MultiLambda is created once, on first composition, and reused
                // afterwards.
                if (object4 == Composer.Companion.getEmpty()) {
                    object4 = new MultiLambda(7);
                    composerImpl.updateRememberedValue(object4);
                }
                // The collected value is cast to PromptSize and captured by the kind 2
                // ScreenStateLambda below.
                PromptSize promptSize = (PromptSize) ComposeComponents.collectStateWithLifecycle(stateHolder, (Function1) object4, composerImpl);
                // A new ScreenStateLambda is created each time this runs. rememberComposableLambda
                // keeps one lambda per key and updates its body, so the settings content sees the
                // latest size.
                Function2 content = ComposableLambdaKt.rememberComposableLambda(1953844279, new ScreenStateLambda(2, promptSize, predictionHandler), composerImpl);
                ComposeUtils.showSettingsSection(predictionHandler, content, composerImpl, 48);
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
                // Kind 0 renders PredictionControlNets; kind 8 reuses it as nested content.
                ControlNetComposables.PredictionControlNets(predictionHandler, composerImpl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
