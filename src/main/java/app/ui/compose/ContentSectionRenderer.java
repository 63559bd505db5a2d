/*
 * Deferred call that redraws one of four composables, each taking a modifier plus one extra
 * argument. That argument is kept in the untyped action field and cast to the type the chosen
 * variant needs, so the value stored at construction must match the variant or the cast fails.
 * Every branch ignores the incoming flags value and passes the stored changed value with bit 0
 * set, along with the stored defaults.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.HouseAd;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class ContentSectionRenderer implements Function2 {
    /**
     * Holds a Function0 for variant 0, a ComposableLambda for variant 1, a UserProfile for variant
     * 2, and a HouseAd for any other variant.
     */
    public final Object action;
    public final Modifier modifier;
    public final int variant;
    public final int changed;
    public final int defaults;

    public ContentSectionRenderer(Modifier modifier, Object action, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Close-button branch: the action is the click callback handed to CloseButton.
                Function0 function = (Function0) this.action;
                ((Number) changedArg).intValue();
                ComposeScreensKt.CloseButton(this.modifier, function, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // The stored lambda becomes the content slot of ContentBox.
                ComposableLambda composableLambda = (ComposableLambda) this.action;
                ((Number) changedArg).intValue();
                DatePickerParts.ContentBox(this.modifier, composableLambda, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                // The profile is passed straight to the header composable; no null check happens
                // here.
                UserProfile userProfile = (UserProfile) this.action;
                ((Number) changedArg).intValue();
                DatePickerParts.UserProfileHeader(this.modifier, userProfile, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Default branch, taken for every variant above 2 and for negative values, renders
                // the house ad image.
                HouseAd houseAd = (HouseAd) this.action;
                ((Number) changedArg).intValue();
                DatePickerParts.showHouseAdImage(this.modifier, houseAd, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
