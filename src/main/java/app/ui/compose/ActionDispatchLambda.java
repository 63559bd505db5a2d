/*
 * Packages a Function0 and an int so that a later two-argument call can render one chosen
 * composable. invoke reads switching_field, casts the first argument to Composer and casts the
 * second to Integer before ignoring it. It then hands the stored Function0, the Composer and a
 * value from i0.y_2.E to the matching screen function. switching_field, changed and enabled are
 * final and set once in a constructor, so a given instance always takes the same branch, and every
 * path returns Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    /**
     * Int folded into the value passed through E by cases 0 to 13 and by default; case 14 instead
     * passes it as the first argument of TextActionButton.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ Function0 enabled;
    /**
     * Branch selector read by invoke: 0 to 14 each pick a named case, and any other value falls to
     * default.
     */
    public final /* synthetic */ int switching_field;

    /**
     * Always selects case 14; the third int is not stored anywhere.
     */
    public /* synthetic */ ActionDispatchLambda(int i, Function0 function0, int i2) {
        this.switching_field = 14;
        this.changed = i;
        this.enabled = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj2 to Integer before ignoring it, so a non-Integer second argument
        // throws ClassCastException and a null one throws NullPointerException.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed | 1 forces the lowest bit on before E: changed 6 becomes 7, while 7
                // stays 7.
                int updatedFlags = i0.y_2.E(this.changed | 1);
                ComposeScreensKt.BackButton(this.enabled, composer, updatedFlags);
                break;
            case 1:
                ((Integer) obj2).intValue();
                int updatedFlags2 = i0.y_2.E(this.changed | 1);
                TipComposables.HideTipsButton(this.enabled, (Composer) obj, updatedFlags2);
                break;
            case 2:
                ((Integer) obj2).intValue();
                int updatedFlags3 = i0.y_2.E(this.changed | 1);
                DatePickerParts.PickerActionButton(this.enabled, (Composer) obj, updatedFlags3);
                break;
            case 3:
                ((Integer) obj2).intValue();
                int updatedFlags4 = i0.y_2.E(this.changed | 1);
                PredictionScreens.HelpActionButton(this.enabled, (Composer) obj, updatedFlags4);
                break;
            case 4:
                ((Integer) obj2).intValue();
                int updatedFlags5 = i0.y_2.E(this.changed | 1);
                PredictionScreens.PremiumBadgeRow(this.enabled, (Composer) obj, updatedFlags5);
                break;
            case 5:
                ((Integer) obj2).intValue();
                int updatedFlags6 = i0.y_2.E(this.changed | 1);
                PredictionScreens.PromptTipButton(this.enabled, (Composer) obj, updatedFlags6);
                break;
            case 6:
                ((Integer) obj2).intValue();
                int updatedFlags7 = i0.y_2.E(this.changed | 1);
                PredictionScreens.PageHeader(this.enabled, (Composer) obj, updatedFlags7);
                break;
            case 7:
                ((Integer) obj2).intValue();
                int updatedFlags8 = i0.y_2.E(this.changed | 1);
                PredictionScreens2.saveButton(this.enabled, (Composer) obj, updatedFlags8);
                break;
            case 8:
                ((Integer) obj2).intValue();
                int updatedFlags9 = i0.y_2.E(this.changed | 1);
                PredictionScreens2.renderDismissButton(this.enabled, (Composer) obj, updatedFlags9);
                break;
            case 9:
                ((Integer) obj2).intValue();
                int updatedFlags10 = i0.y_2.E(this.changed | 1);
                SettingsComponentsKt.PremiumBadgeRow(this.enabled, (Composer) obj, updatedFlags10);
                break;
            case 10:
                ((Integer) obj2).intValue();
                int updatedFlags11 = i0.y_2.E(this.changed | 1);
                SettingsComponentsKt.PremiumUpgradeRow(this.enabled, (Composer) obj, updatedFlags11);
                break;
            case 11:
                ((Integer) obj2).intValue();
                int updatedFlags12 = i0.y_2.E(this.changed | 1);
                SettingsComponentsKt.IconActionRow(this.enabled, (Composer) obj, updatedFlags12);
                break;
            case 12:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags13 = i0.y_2.E(this.changed | 1);
                ScreenComposables.PremiumBadge(this.enabled, composer2, updatedFlags13);
                break;
            case 13:
                ((Integer) obj2).intValue();
                int updatedFlags14 = i0.y_2.E(this.changed | 1);
                PredictionScreens2.CloseActionButton(this.enabled, (Composer) obj, updatedFlags14);
                break;
            case 14:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, E receives only the constant 1 here, and changed travels
                // as TextActionButton's first argument, ahead of the E value and enabled.
                int updatedFlags15 = i0.y_2.E(1);
                PredictionScreens2.TextActionButton(this.changed, updatedFlags15, this.enabled, composer3);
                break;
            // Reached for switching_field 15 or any other value outside 0 to 14, and calls
            // ProfileComposables.ActionButton.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags16 = i0.y_2.E(this.changed | 1);
                ProfileComposables.ActionButton(this.enabled, composer4, updatedFlags16);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: the last int picks the branch, so passing 14 here also reaches
     * TextActionButton with i as its first argument.
     */
    public /* synthetic */ ActionDispatchLambda(Function0 function0, int i, int i2) {
        this.switching_field = i2;
        this.enabled = function0;
        this.changed = i;
    }
}
