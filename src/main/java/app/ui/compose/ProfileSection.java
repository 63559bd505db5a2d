/*
 * Composable content for a user profile entry, chosen by variant: a clickable avatar, a clickable
 * profile header, or a delegate to another header composable. Both clickable variants check
 * whether the group needs to run and skip it if not; otherwise they remember a click callback
 * built from the select handler and the profile, rebuilding it only when either input changes. The
 * callback is passed in through a modifier, so a tap anywhere on the element calls onSelect with
 * this profile.
 */
package app.ui.compose;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerSentinel;
import ui.Modifier;
import ui.ModifierCompanion;

public final class ProfileSection implements Function2 {
    public final Function1 onSelect;
    public final UserProfile profile;
    public final int variant;

    /**
     * The three-argument form always uses variant 2, the delegating branch; the int argument is
     * ignored.
     */
    public ProfileSection(Function1 onSelect, UserProfile profile, int unused) {
        this.variant = 2;
        this.onSelect = onSelect;
        this.profile = profile;
    }

    /**
     * The byte argument only tells this overload apart from the one above; its value is not read.
     */
    public ProfileSection(Function1 onSelect, UserProfile profile, int variant, byte marker) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Cast directly to Integer, so a flags argument of any other Number type throws
        // ClassCastException here.
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                int changedFlags = changed;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false, skipToGroupEnd reuses the previous output and
                // nothing below runs.
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The avatar is sized to 50 units before click handling is added.
                    Modifier sizeModifier = SizeKt.size(ModifierCompanion.INSTANCE, 50);
                    Function1 onSelect = this.onSelect;
                    boolean selectChanged = composerImpl.changed(onSelect);
                    UserProfile userProfile = this.profile;
                    // The non-short-circuit | makes both changed() calls run on every pass, rather
                    // than stopping at the first true.
                    boolean inputsChanged = selectChanged | composerImpl.changed(userProfile);
                    Object onClick = composerImpl.rememberedValue();
                    // Recreate the click callback only when its inputs changed
                    if (inputsChanged || onClick == ComposerSentinel.EMPTY) {
                        // The trailing 2 selects the callback variant used for the avatar; the
                        // header below uses 1.
                        onClick = new ProfileCallbackAction(onSelect, userProfile, 2);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    ComposeComponents.AvatarContent(ClickableKt.clickable(sizeModifier, null, (Function0) onClick, 15), userProfile, composerImpl, 0);
                }
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = changed;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (!composerImpl2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Adds start padding of 8 only, with the other sides at 0.
                    Modifier paddingModifier = PaddingKt.padding(ModifierCompanion.INSTANCE, 8, 0.0f, 0.0f, 0.0f, 14);
                    Function1 onSelect2 = this.onSelect;
                    boolean selectChanged2 = composerImpl2.changed(onSelect2);
                    UserProfile userProfile2 = this.profile;
                    boolean inputsChanged2 = selectChanged2 | composerImpl2.changed(userProfile2);
                    Object onClick2 = composerImpl2.rememberedValue();
                    // Same reuse rule as the avatar branch: the callback is rebuilt when either
                    // input changed or nothing has been remembered yet.
                    if (inputsChanged2 || onClick2 == ComposerSentinel.EMPTY) {
                        onClick2 = new ProfileCallbackAction(onSelect2, userProfile2, 1);
                        composerImpl2.updateRememberedValue(onClick2);
                    }
                    DatePickerParts.UserProfileHeader(ClickableKt.clickable(paddingModifier, null, (Function0) onClick2, 15), userProfile2, composerImpl2, 0, 0);
                }
                return Unit.INSTANCE;
            default:
                // The delegating branch unboxes the incoming flags but does not use them and
                // passes ChangedFlags.update(1) instead.
                changed.intValue();
                PredictionScreens2.UserProfileHeader(this.onSelect, this.profile, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
