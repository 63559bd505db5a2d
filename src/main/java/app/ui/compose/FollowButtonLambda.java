/*
 * Captures the full argument list of PredictionScreens.FollowStatsSection and replays it through
 * invoke with a Composer. That list is a profile, follow stats, two one-argument handlers, two
 * Function2 slots, three ComposableLambda slots, a click callback and two ints. The int given to
 * invoke is unboxed and otherwise ignored. The stored changed value gets bit 0 set and passes
 * through updateChangedFlags, while defaultChecks is forwarded untouched as the last argument.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FollowButtonLambda implements Function2 {

    public final UserProfile profile;
    public final FollowStats stats;
    public final Function1 onFollowRequest;
    public final Function1 onStatsChange;
    public final Function2 followersContent;
    public final Function2 likesContent;
    public final androidx.compose.runtime.internal.ComposableLambda nameContent;
    public final androidx.compose.runtime.internal.ComposableLambda countContent;
    public final Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambda iconContent;
    /**
     * This is the mask captured from the original call, and FollowStatsSection only ever sees its
     * adjusted form.
     */
    public final int changed;
    /**
     * Passed through as is in the final argument position of FollowStatsSection, with no
     * adjustment.
     */
    public final int defaultChecks;

    public FollowButtonLambda(UserProfile p1, FollowStats p2, Function1 p3, Function1 p4, Function2 p5, Function2 p6, androidx.compose.runtime.internal.ComposableLambda p7, androidx.compose.runtime.internal.ComposableLambda p8, Function0 p9, androidx.compose.runtime.internal.ComposableLambda p10, int p11, int p12) {
        this.profile = p1;
        this.stats = p2;
        this.onFollowRequest = p3;
        this.onStatsChange = p4;
        this.followersContent = p5;
        this.likesContent = p6;
        this.nameContent = p7;
        this.countContent = p8;
        this.onClick = p9;
        this.iconContent = p10;
        this.changed = p11;
        this.defaultChecks = p12;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int stableRemember = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        PredictionScreens.FollowStatsSection(
                this.profile,
                this.stats,
                this.onFollowRequest,
                this.onStatsChange,
                this.followersContent,
                this.likesContent,
                this.nameContent,
                this.countContent,
                this.onClick,
                this.iconContent,
                composer,
                stableRemember,
                this.defaultChecks
        );
        return Unit.INSTANCE;
    }
}
