/*
 * Dispatches one Compose content callback to one of many screen or panel functions, chosen by an
 * index fixed at construction. Each call receives a Composer and the changed bits, and passes the
 * shared PredictionHandler owner to the chosen function, so one class serves as the body of many
 * composable lambdas. Some indices first test the changed bits through ComposerImpl.N and call Q
 * instead of drawing. The rest forward at once with flags taken from y_2.E(1). Case 8 builds a
 * nested instance with index 7 to use as its content.
 */
package app.core;

import androidx.compose.foundation.layout.e_2;
import app.ui.compose.AuthScreens;
import app.ui.compose.CfgSuggestionKt;
import app.ui.compose.ChatScreen;
import app.ui.compose.ComposeScreensKt;
import app.ui.compose.ControlNetComposables;
import app.ui.compose.DatePickerParts;
import app.ui.compose.FaqComposablesKt;
import app.ui.compose.FeedScreens2;
import app.ui.compose.ImageEditorScreens;
import app.ui.compose.InfoCardScreen;
import app.ui.compose.IpAdapterComposables;
import app.ui.compose.PredictionComposablesKt;
import app.ui.compose.PredictionHandler;
import app.ui.compose.PredictionScreens;
import app.ui.compose.ProfileScreens;
import app.ui.compose.SeedFieldKt;
import app.ui.compose.StepsSliderScreen;
import app.ui.compose.UpscaleComposables;
import D9.Unit;
import i0.Composer;
import i0.ComposerImpl;
import i0.y_2;
import q0.ComposableLambdaKt;
import u0.p_2;

public final class ComposableLambda2 implements U9.Function2 {
    /**
     * Selects the branch taken in invoke. Values 0 to 28 each have their own case, and any other
     * value, negative ones included, falls to the default branch that binds the date field.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever screen function the index selects, and
     * to the nested lambda built in case 8.
     */
    public final PredictionHandler owner;

    public ComposableLambda2(PredictionHandler predictionHandler, int i) {
        this.index = i;
        this.owner = predictionHandler;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // A non-Integer second argument fails at this cast. A null one passes the cast but fails
        // when a branch unboxes it.
        Integer changed = (Integer) obj2;
        // Two shapes of branch follow. The gated ones (0, 1, 2, 7, 8, 23, 24 and default) return
        // Unit from inside the case. The forwarding ones break out and reach the shared return at
        // the end.
        switch (i) {
            case 0: {
                int changedValue = changed;
                // Only the low two bits of changed are tested. For changed = 6, 6 & 3 = 2, so
                // parametersChanged is false and forceFlag is 0. For changed = 1, 1 & 3 = 1, so
                // parametersChanged is true and forceFlag is 1.
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // N receives the bit-0 flag and the comparison result. When it returns true the
                // panel is drawn with flags 0; otherwise Q is called and nothing is drawn on this
                // pass.
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    // Case 17 reaches the same panel without the N test, passing the composer
                    // uncast and flags from y_2.E(1).
                    CfgSuggestionKt.CfgSuggestionPanel(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    SeedFieldKt.SeedFieldBound(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    StepsSliderScreen.showStepsSlider(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The changed value is unboxed and then dropped. The flags passed on come only
                // from y_2.E(1), so every call of a forwarding case sends the same flags, whatever
                // changed holds.
                changed.intValue();
                int flags = y_2.E(1);
                UpscaleComposables.showUpscalerInstallFlow(this.owner, composer, flags);
                break;
            }
            case 4: {
                changed.intValue();
                int flags = y_2.E(1);
                AuthScreens.AuthScreen(this.owner, composer, flags);
                break;
            }
            case 5: {
                changed.intValue();
                int flags = y_2.E(1);
                FeedScreens2.FeedScreen(this.owner, composer, flags);
                break;
            }
            case 6: {
                changed.intValue();
                int flags = y_2.E(1);
                ChatScreen.ChatScreen(this.owner, composer, flags);
                break;
            }
            case 7: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    // Case 20 draws the same InfoCard directly, with flags from y_2.E(1) and
                    // without the N test.
                    InfoCardScreen.InfoCard(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    // Builds the editor content from a new instance with index 7, wrapped by
                    // ComposableLambdaKt.e. When that nested lambda runs, it draws InfoCard with
                    // the same owner.
                    ImageEditorScreens.imageEditorRoute(this.owner, ComposableLambdaKt.e(-1508106676, new ComposableLambda2(this.owner, 7), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                changed.intValue();
                int flags = y_2.E(1);
                ControlNetComposables.PredictionControlNets(this.owner, composer, flags);
                break;
            }
            case 10: {
                changed.intValue();
                int flags = y_2.E(1);
                ComposeScreensKt.LoginScreen(this.owner, composer, flags);
                break;
            }
            case 11: {
                changed.intValue();
                int flags = y_2.E(1);
                ComposeScreensKt.AccountSettingsScreen(this.owner, composer, flags);
                break;
            }
            case 12: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.LoraRoute(this.owner, composer, flags);
                break;
            }
            case 13: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.ProfileStateContent(this.owner, composer, flags);
                break;
            }
            case 14: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.BindDateField(this.owner, composer, flags);
                break;
            }
            case 15: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.EditProfileHeader(this.owner, composer, flags);
                break;
            }
            case 16: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.FaqScreen(this.owner, composer, flags);
                break;
            }
            case 17: {
                changed.intValue();
                int flags = y_2.E(1);
                CfgSuggestionKt.CfgSuggestionPanel(this.owner, composer, flags);
                break;
            }
            case 18: {
                changed.intValue();
                int flags = y_2.E(1);
                ProfileScreens.FollowStatsRoute(this.owner, composer, flags);
                break;
            }
            case 19: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.showHouseAdForState(this.owner, composer, flags);
                break;
            }
            case 20: {
                changed.intValue();
                int flags = y_2.E(1);
                InfoCardScreen.InfoCard(this.owner, composer, flags);
                break;
            }
            case 21: {
                changed.intValue();
                int flags = y_2.E(1);
                IpAdapterComposables.IpAdapterScreen(this.owner, composer, flags);
                break;
            }
            case 22: {
                changed.intValue();
                int flags = y_2.E(1);
                PredictionComposablesKt.PredictionScreen(this.owner, composer, flags);
                break;
            }
            case 23: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    // Unlike the other gated cases, the owner is the second argument here. The
                    // first argument is built by e_2.e from p_2.b and 1.0f, and 6 is passed as the
                    // flags.
                    PredictionScreens.EstimateCardHost(e_2.e(p_2.b, 1.0f), this.owner, composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    PredictionScreens.EstimateScreen(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                changed.intValue();
                int flags = y_2.E(1);
                FaqComposablesKt.ScreenContent(this.owner, composer, flags);
                break;
            }
            case 26: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.ProfileScreen(this.owner, composer, flags);
                break;
            }
            case 27: {
                changed.intValue();
                int flags = y_2.E(1);
                DatePickerParts.ProfileRoute(this.owner, composer, flags);
                break;
            }
            case 28: {
                changed.intValue();
                int flags = y_2.E(1);
                PredictionScreens.OnboardingScreen(this.owner, composer, flags);
                break;
            }
            // Any index outside 0 to 28 lands here. Like case 14 it binds the date field, but it
            // goes through the N test and passes flags 0.
            default: {
                int changedValue = changed;
                boolean parametersChanged = (changedValue & 3) != 2;
                int forceFlag = changedValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(forceFlag, parametersChanged)) {
                    DatePickerParts.BindDateField(this.owner, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only by the forwarding cases after break. The result is Unit whichever function
        // ran.
        return Unit.INSTANCE;
    }

    // The first int argument is not used; the second selects the case.
    public ComposableLambda2(PredictionHandler predictionHandler, int ignored, int i) {
        // Sets the same two fields as the two-argument constructor, so both constructors build
        // identical instances for the same owner and index.
        this.index = i;
        this.owner = predictionHandler;
    }
}
