package app.ui.compose;

import app.ui.callbacks.StateCallback;
import com.telvorix.alledor.domain.model.ImageEditorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

/**
 * Settings row content that picks one of eleven layouts by variant, all sharing the same skip
 * check.
 */
public final class SettingsContent implements Function2 {
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public SettingsContent(androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        boolean shouldRun = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        // When the body can be skipped, Q skips the group and nothing below runs.
        if (!composerImpl.shouldExecute(changed & 1, shouldRun)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.variant) {
            case 0: {
                // Variants 0 to 2 remember a StateCallback created once, with codes 12, 13 and 14,
                // so the click handler is stable across recompositions.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateCallback(this.state, 12);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda16, composerImpl, 805306374, 510);
                break;
            }
            case 1: {
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateCallback(this.state, 13);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda18, composerImpl, 805306374, 510);
                break;
            }
            case 2: {
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateCallback(this.state, 14);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda20, composerImpl, 805306374, 510);
                break;
            }
            case 3: {
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Both the icon and its description follow the same boolean: when true they offer
                // hiding the password, otherwise showing it.
                int iconRes = ((Boolean) mutableState.getValue()).booleanValue() ? 2131231348 : 2131231350;
                String description = ((Boolean) mutableState.getValue()).booleanValue() ? "Hide password" : "Show password";
                // The toggle callback is recreated whenever the state instance changes, because it
                // captures that state.
                boolean changedInstance = composerImpl.changed(mutableState);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateCallback(mutableState, 21);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.IconButtonKt.IconButton((Function0) rememberedValue, null, false, null,
                        ComposableLambdaKt.rememberComposableLambda(-341335276, new IconContent(iconRes, description, 3, (byte) 0), composerImpl),
                        composerImpl, 196608, 30);
                break;
            }
            case 4: {
                // While the flag is true a progress indicator is shown, otherwise a text label;
                // each branch is a separately keyed group.
                if ((Boolean) this.state.getValue()) {
                    composerImpl.startReplaceGroup(1910450881);
                    androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1910520941);
                    String text = StringResources_androidKt.stringResource(composerImpl, 2131886255);
                    TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    androidx.compose.material3.TextKt.Text(text, null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                            196608, 0, 65502);
                    composerImpl.endReplaceGroup();
                }
                break;
            }
            case 5:
                // Variant 5 forwards the boolean state directly as the checked value.
                d0.t0_2.a.a(0, composerImpl, null, (Boolean) this.state.getValue());
                break;
            case 6:
                // The brush preview reads size and colour from the current editor state, so it
                // recomposes when that state changes.
                CommonComposables.BrushPreview(((ImageEditorState) this.state.getValue()).getSize(),
                        ((ImageEditorState) this.state.getValue()).getBrushColor_0d7_KjU(), composerImpl, 0);
                break;
            case 7: {
                // Variants 7 and 8 use StateAction with codes 25 and 26; variant 7 calls a
                // different button function than the other variants.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateAction(this.state, 25);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.Button((Function0) rememberedValue, null, false, null, null, null, null, null, EditorComposableLambdas.firstButtonContent, composerImpl, 805306374, 510);
                break;
            }
            case 8: {
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateAction(this.state, 26);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.f((Function0) rememberedValue, null, false, null, null, null, null, EditorComposableLambdas.secondButtonContent, composerImpl, 805306374, 510);
                break;
            }
            case 9: {
                // While true, the status message is shown, otherwise a progress indicator; the
                // keys keep the two branches' slots apart.
                if ((Boolean) this.state.getValue()) {
                    composerImpl.startReplaceGroup(907118360);
                    StatusComposables.StatusMessage(StringResources_androidKt.stringResource(composerImpl, 2131886889), composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(907223202);
                    androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                    composerImpl.endReplaceGroup();
                }
                break;
            }
            default: {
                // Every variant above 9 falls here and uses StateUpdater with code 4.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateUpdater(this.state, 4);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                androidx.compose.material3.ButtonKt.f((Function0) rememberedValue, null, false, null, null, null, null, ScreenComposableLambdas.buttonContent, composerImpl, 805306374, 510);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
