/*
 * Renders one of several profile fragments for a single UserProfile, choosing the fragment by the
 * caseIndex fixed at construction. The two-argument constructor selects case 9, which calls
 * PredictionCountLabel without a skip check. The three-argument constructor takes the case from
 * its int. Cases 0 to 8 and the default each work out shouldRun and forceFlag from the flags, then
 * either draw through ComposerImpl or call skipToGroupEnd. Several cases duplicate one another, so
 * changing one fragment may need the same edit in its twin.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A single Function2 whose behaviour depends on caseIndex; every case takes a Composer and a
 * changed-flags Integer and returns Unit.INSTANCE.
 */
public final class UserProfileContent implements Function2 {
    /**
     * caseIndex selects the switch branch in invoke. The values 0 to 9 have their own cases, and
     * any other value, including a negative one, goes to the default branch.
     */
    public final int caseIndex;
    /**
     * The profile is read by every branch. A null profile throws NullPointerException in the
     * branches that call its getters directly: 1, 2, 8 and the default.
     */
    public final UserProfile profile;

    /**
     * Fixes caseIndex at 9, so every instance built with this constructor takes the
     * PredictionCountLabel branch with no skip check.
     */
    public UserProfileContent(UserProfile userProfile, int i) {
        this.caseIndex = 9;
        this.profile = userProfile;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit.INSTANCE itself, so no case falls through to the next one.
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // For example, flags 2 give (2 & 3) == 2, so shouldRun is false and forceFlag
                    // is 0. Flags 3 give shouldRun true and forceFlag 1, and flags 0 give
                    // shouldRun true and forceFlag 0.
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    // Every branch except case 9 casts the Composer to ComposerImpl, so any other
                    // Composer implementation throws ClassCastException there.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // shouldExecute decides whether to emit; when it declines, skipToGroupEnd skips the group so that the
                    // earlier output stays in place.
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // Case 6 makes the same call, so indices 0 and 6 draw the same label.
                        PredictionScreens.PredictionCountLabel(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // The first line uses a style read from the current composition local; every
                        // other parameter stays at its default.
                        ProfileTexts.ProfileText(this.profile.getDisplayName(), ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composerImpl, 0);
                        // A null style also keeps the default, so this second line takes
                        // the base text style.
                        ProfileTexts.ProfileText(StringResources_androidKt.stringResource(2131886170, composerImpl, 0), null, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        ProfileTexts.ProfileText(this.profile.getDisplayName(), ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composerImpl, 0);
                        // This line uses a different resource id from cases 1 and 8, while the
                        // display-name line above is the same in all three.
                        ProfileTexts.ProfileText(StringResources_androidKt.stringResource(2131886681, composerImpl, 0), null, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // Modifier.Companion goes through sizeInDp with 120 before it is passed,
                        // and this branch passes 6 as the last argument where the others pass 0.
                        ComposeComponentsKt.AvatarContent(ProfileTexts.sizeInDp(Modifier.Companion, 120), this.profile, composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // This passes null as the first argument along with 0 and 1, and case 7
                        // repeats this call exactly.
                        ProfileRouteKt.UserProfileHeader(null, this.profile, composerImpl, 0, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // This is the only branch that calls ProfileAvatar.
                        ProfileScreenPartsKt.ProfileAvatar(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        PredictionScreens.PredictionCountLabel(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        ProfileRouteKt.UserProfileHeader(null, this.profile, composerImpl, 0, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // These are the same two calls as case 1, including the same resource id.
                        ProfileTexts.ProfileText(this.profile.getDisplayName(), ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composerImpl, 0);
                        ProfileTexts.ProfileText(StringResources_androidKt.stringResource(2131886170, composerImpl, 0), null, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Case 9 does no skip check and passes updateChangedFlags(1) as its changed flags, so the callee always
            // recomposes from scratch.
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    PredictionScreens.PredictionCountLabel(this.profile, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // This shows the profile id rather than the display name, styled with
                        // bodySmall from the same LocalTypography lookup that cases 1, 2 and 8
                        // use.
                        ProfileTexts.ProfileText(this.profile.getId(), ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodySmall(), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the given int directly as caseIndex, so callers can choose any branch, including the
     * default for values outside 0 to 9.
     */
    public UserProfileContent(UserProfile userProfile, int i, byte b) {
        this.caseIndex = i;
        this.profile = userProfile;
    }
}
