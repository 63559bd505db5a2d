package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.PromptKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

/**
 * Content lambdas for the prediction view; the variant chooses the section and case 2 nests a
 * variant-1 instance as the dialog body.
 */
public final class PredictionContentLambda2 implements Function2 {
    public final int variant;
    public final ViewPredictionViewState viewState;

    public PredictionContentLambda2(ViewPredictionViewState viewState, int variant) {
        this.variant = variant;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ViewPredictionViewState viewState = this.viewState;
                PredictionListing listing = viewState.predictionListing;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    net.engawapg.lib.zoomable.ZoomState zoomState = PromptKt.zoomState(listing.getPrediction().getPrompt(), composerImpl, 0);
                    PredictionScreens2.predictionCard(
                            androidx.compose.ui.draw.AlphaKt.alpha(net.engawapg.lib.zoomable.ZoomableKt.zoomable(Modifier.Companion, zoomState),
                                    zoomState.getScale() == 1.0F ? 0.0F : 1.0F),
                            listing.getPrediction(), null,
                            ComposableLambdaKt.rememberComposableLambda(729784793, new PredictionViewContent(viewState, 3), composerImpl), null, null,
                            null, composerImpl, 3072, 116);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    ComposeScreensKt.PredictionDetails(this.viewState.predictionListing, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    // Each K/i0 pair is a remembered slot, and the order of reads must stay fixed
                    // across recompositions or slots misalign.
                    Object stateValue = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The empty sentinel means first composition: create the dialog visibility
                    // state, initially false.
                    if (stateValue == empty) {
                        stateValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(stateValue);
                    }
                    androidx.compose.runtime.MutableState dialogState = (androidx.compose.runtime.MutableState) stateValue;
                    Object openAction = composerImpl.rememberedValue();
                    // These actions capture only dialogState, so they are created once and never
                    // re-keyed.
                    if (openAction == empty) {
                        openAction = new StateActionLambda(dialogState, 10);
                        composerImpl.updateRememberedValue(openAction);
                    }
                    ProfileComposables.NavigationButton((Function0) openAction, composerImpl, 6);
                    boolean dialogVisible = (Boolean) dialogState.getValue();
                    Object firstAction = composerImpl.rememberedValue();
                    if (firstAction == empty) {
                        firstAction = new StateActionLambda(dialogState, 11);
                        composerImpl.updateRememberedValue(firstAction);
                    }
                    Function0 firstCallback = (Function0) firstAction;
                    Object secondAction = composerImpl.rememberedValue();
                    if (secondAction == empty) {
                        secondAction = new StateActionLambda(dialogState, 12);
                        composerImpl.updateRememberedValue(secondAction);
                    }
                    ComposeComponents.ConfirmDialog(dialogVisible, firstCallback, (Function0) secondAction, null,
                            ComposableLambdaKt.rememberComposableLambda(1770979495, new PredictionContentLambda2(this.viewState, 1), composerImpl),
                            composerImpl, 25008, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    ComposeComponents.AvatarContent(androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, 50),
                            this.viewState.predictionListing.getUserProfile(), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    DatePickerParts.UserProfileHeader(null, this.viewState.predictionListing.getUserProfile(),
                            composerImpl, 0, 1);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    androidx.compose.ui.platform.ClipboardManager platformService = (androidx.compose.ui.platform.ClipboardManager) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalClipboardManager());
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 8);
                    ViewPredictionViewState viewState = this.viewState;
                    // Non-short-circuit | makes both change checks record their slots every time.
                    boolean inputsChanged = composerImpl.changedInstance(viewState) | composerImpl.changedInstance(platformService);
                    Object clickAction = composerImpl.rememberedValue();
                    // The click action is rebuilt when the view state or platform service changes,
                    // so it never captures stale values.
                    if (inputsChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ActionTask(1, viewState, platformService);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.ClickableKt.clickable(paddedModifier, null,
                            (Function0) clickAction, 15);
                    String prompt = viewState.predictionListing.getPrediction().getPrompt().getPrompt();
                    TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    androidx.compose.material3.TextKt.Text(prompt, clickableModifier, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, composerImpl, 196608, 0, 65500);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
