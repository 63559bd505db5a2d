/*
 * Draws ProfileStats for one user from a fixed profile, stats and three click callbacks, in one of
 * two modes set by which constructor is used. Mode 0 checks the changed flags and either draws
 * with a changed value of 0 or skips to the group end. Mode 1 always draws, passing
 * updateChangedFlags(1) and ignoring the incoming value. The two constructors differ only in the
 * mode they store.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FollowStatsContent implements Function2 {
    public final int mode; // 0 = ProfileStats, 1 = render
    public final UserProfile profile;
    public final FollowStats stats;
    public final Function1 onFollowersClick;
    public final Function1 onFollowingClick;
    public final Function1 onBackClick;

    // Constructor for ProfileStats mode
    public FollowStatsContent(UserProfile profile,
                              FollowStats stats,
                              Function1 onFollowersClick,
                              Function1 onFollowingClick,
                              Function1 onBackClick) {
        this.mode = 0;  // ProfileStats mode
        this.profile = profile;
        this.stats = stats;
        this.onFollowersClick = onFollowersClick;
        this.onFollowingClick = onFollowingClick;
        this.onBackClick = onBackClick;
    }

    // Constructor for render mode; the extra parameter is ignored
    public FollowStatsContent(UserProfile profile,
                              FollowStats stats,
                              Function1 onFollowersClick,
                              Function1 onFollowingClick,
                              Function1 onBackClick,
                              int mode) {
        this.mode = 1;  // render mode
        this.profile = profile;
        this.stats = stats;
        this.onFollowersClick = onFollowersClick;
        this.onFollowingClick = onFollowingClick;
        this.onBackClick = onBackClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int $composer = (Integer) changed;

        // Only 0 and 1 can occur here, because each constructor stores a fixed mode.
        switch (mode) {
            case 0 -> {
                // ProfileStats mode
                boolean condition = ($composer & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) comp;
                // Draws when the low two bits of changed are not 2 or the composer cannot skip;
                // otherwise the earlier output is kept.
                if (composerImpl.shouldExecute(condition, $composer & 1)) {
                    // Passes 0 as the changed value instead of forwarding the incoming flags.
                    ProfileScreens.ProfileStats(profile, stats, onFollowersClick, onFollowingClick, onBackClick, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // No skip check runs in this mode; ProfileStats is drawn on every call.
            case 1 -> {
                // render mode
                ProfileScreens.ProfileStats(
                        profile,
                        stats,
                        onFollowersClick,
                        onFollowingClick,
                        onBackClick,
                        comp,
                        ComposerUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
        }

        // Default fallback (should never reach here)
        return Unit.INSTANCE;
    }
}
