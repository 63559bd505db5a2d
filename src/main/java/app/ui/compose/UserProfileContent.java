package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import U9.Function2;
import D9.Unit;
import i0.Composer;
import i0.ComposerImpl;

/**
 * A single Function2 whose behaviour depends on caseIndex; every case takes a Composer and a
 * changed-flags Integer and returns Unit.a.
 */
public final class UserProfileContent implements Function2 {
    public final int caseIndex;
    public final UserProfile profile;

    /**
     * This constructor discards its int and always picks case 9, so only the three-argument
     * constructor can choose another case.
     */
    public UserProfileContent(UserProfile userProfile, int i) {
        this.caseIndex = 9;
        this.profile = userProfile;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 6, 4 and 7, and 1 and 8 have identical bodies; changing one of a pair leaves
        // its twin as it was.
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // A low-bit value of 2 means the inputs are unchanged, so the body may be
                    // skipped; any other value forces it to run.
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // N decides whether to emit; when it declines, Q skips the group so that the
                    // earlier output stays in place.
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        PredictionScreens.PredictionCountLabel(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        // The first line uses a style read from the current composition local; the
                        // mask 65534 leaves every other parameter at its default.
                        d0.o4_2.b(this.profile.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((d0.u4_2) composerImpl.j(d0.v4_2.a)).k, composerImpl, 0, 0, 65534);
                        // The mask 131070 also defaults the style slot, so this second line takes
                        // the base text style.
                        d0.o4_2.b(T3.g_2.S(composerImpl, 2131886170), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        d0.o4_2.b(this.profile.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((d0.u4_2) composerImpl.j(d0.v4_2.a)).k, composerImpl, 0, 0, 65534);
                        d0.o4_2.b(T3.g_2.S(composerImpl, 2131886681), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        ComposeComponents.AvatarContent(androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 120), this.profile, composerImpl, 6);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        DatePickerParts.UserProfileHeader(null, this.profile, composerImpl, 0, 1);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        ComposeComponents.UserAvatar(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        PredictionScreens.PredictionCountLabel(this.profile, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        DatePickerParts.UserProfileHeader(null, this.profile, composerImpl, 0, 1);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        d0.o4_2.b(this.profile.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((d0.u4_2) composerImpl.j(d0.v4_2.a)).k, composerImpl, 0, 0, 65534);
                        d0.o4_2.b(T3.g_2.S(composerImpl, 2131886170), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            // Case 9 does no skip check and passes E(1) as its changed flags, so the callee always
            // recomposes from scratch.
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = i0.y_2.E(1);
                    PredictionScreens.PredictionCountLabel(this.profile, composer, changedFlags);
                    return Unit.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        // This default case shows the profile id, not the display name, in a
                        // different style field.
                        d0.o4_2.b(this.profile.getId(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((d0.u4_2) composerImpl.j(d0.v4_2.a)).l_2, composerImpl, 0, 0, 65534);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
        }
    }

    /**
     * The byte parameter only tells this overload apart from the two-argument one; the int sets
     * caseIndex as given.
     */
    public UserProfileContent(UserProfile userProfile, int i, byte b) {
        this.caseIndex = i;
        this.profile = userProfile;
    }
}
