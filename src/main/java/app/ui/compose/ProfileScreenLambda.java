/*
 * Holds the fourteen arguments of one DatePickerParts.FeedList call and its two flag masks, and
 * repeats that call when invoked with a composer. Arguments are forwarded in constructor order.
 * Three constructor parameters are stored under different field names: vm as viewModel, onAnimate
 * as onEvent, content as session. Reordering either the constructor or the invoke call must keep
 * the pairing intact.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {

    public final G.F_2 viewModel;
    public final Function2 onEvent;
    public final q0.c_2 session;
    public final P2.c_2 settings;
    public final UserProfile profile;
    public final Function1 onEditClick;
    public final Function1 onFollowClick;
    public final Badges badges;
    public final Function1 onShareClick;
    public final Function1 onReportClick;
    public final Function1 onBlockClick;
    public final Function1 onMoreClick;
    public final PredictionUiState screenState;
    public final U9.o_2 onRetry;
    /**
     * Gets bit 1 ORed in on invoke. For example, 4 goes to i0.y_2.E as 5.
     */
    public final int flags;
    /**
     * Passed to i0.y_2.E with no bit added, so 6 goes in as 6.
     */
    public final int changedFlags;

    public ProfileScreenLambda(
            G.F_2 vm,
            Function2 onAnimate,
            q0.c_2 content,
            P2.c_2 settings,
            UserProfile userProfile,
            Function1 onEditClick,
            Function1 onFollowClick,
            Badges badges,
            Function1 onShareClick,
            Function1 onReportClick,
            Function1 onBlockClick,
            Function1 onMoreClick,
            PredictionUiState screenState,
            U9.o_2 onRetry,
            int flags,
            int changedFlags
    ) {
        this.viewModel = vm;
        this.onEvent = onAnimate;
        this.session = content;
        this.settings = settings;
        this.profile = userProfile;
        this.onEditClick = onEditClick;
        this.onFollowClick = onFollowClick;
        this.badges = badges;
        this.onShareClick = onShareClick;
        this.onReportClick = onReportClick;
        this.onBlockClick = onBlockClick;
        this.onMoreClick = onMoreClick;
        this.screenState = screenState;
        this.onRetry = onRetry;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        int updatedFlags = i0.y_2.E(this.flags | 1);
        int updatedChangedFlags = i0.y_2.E(this.changedFlags);
        DatePickerParts.FeedList(this.viewModel, this.onEvent, this.session, this.settings, this.profile,
                this.onEditClick, this.onFollowClick, this.badges, this.onShareClick, this.onReportClick,
                this.onBlockClick, this.onMoreClick, this.screenState, this.onRetry, composer2,
                updatedFlags, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
