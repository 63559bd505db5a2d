package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda shared by three feed composables; variant picks which one is re-invoked
 * with the captured arguments.
 */
public final class ProfileActionLambda implements Function2 {
    public final int variant;
    public final Function1 callback;
    public final UserProfile userProfile;
    public final int value;

    public ProfileActionLambda(Function1 callback, UserProfile userProfile, int value, int flags, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.userProfile = userProfile;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0: {
                // Passes 1 as the changed mask, so the restarted call never skips on unchanged
                // inputs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedScreens2.PrivateFeedSection(callback, userProfile, value, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedScreens2.PublicFeedSection(callback, userProfile, value, composer, changed);
                break;
            }
            // Any variant other than 0 or 1 falls through to the action bar.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedScreens2.ActionBar(callback, userProfile, value, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
