/*
 * Replays one of three profile composables with the stored click handler and profile: kind 0 the
 * prediction-screen user card, kind 1 the settings user row, and any other kind the screen profile
 * card. The composer is the first invoke argument; the second is ignored.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileComposableLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final UserProfile profile;
    public final int changed;

    public ProfileComposableLambda(Function0 onClick, UserProfile profile, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.profile = profile;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        i0.m_2 composer = (i0.m_2) p0;
        switch (this.kind) {
            case 0:
                // Each branch passes the stored changed, with bit 0 set, through E and puts the
                // result first, before the click handler and profile.
                PredictionComposablesKt.UserProfileCard(i0.y_2.E(changed | 1), onClick, profile, composer);
                break;
            case 1:
                SettingsComponentsKt.UserProfileRow(i0.y_2.E(changed | 1), onClick, profile, composer);
                break;
            default:
                ScreenComposables.ProfileCard(i0.y_2.E(changed | 1), onClick, profile, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the same fields as the four-argument constructor, with profile and handler in swapped
     * order and kind fixed at 0.
     */
    public ProfileComposableLambda(UserProfile profile, Function0 onClick, int changed) {
        this.kind = 0;
        this.profile = profile;
        this.onClick = onClick;
        this.changed = changed;
    }
}
