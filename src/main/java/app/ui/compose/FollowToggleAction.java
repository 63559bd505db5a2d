/*
 * Turns a follow or unfollow action into a state change plus a request. Kind 0 sets the shared
 * MutableState to false and sends a FollowRequest.Unfollow for the stored user and stats to
 * handler. Any other kind sets the state to true and sends a FollowRequest.Follow. The state is
 * written before the handler runs, so it already holds the new value even if the handler throws.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.FollowRequest;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FollowToggleAction implements Function0 {

    public final int kind;
    public final Function1 handler;
    public final UserProfile user;
    public final FollowStats stats;
    public final androidx.compose.runtime.MutableState state;

    public FollowToggleAction(
            Function1 changeHandler, UserProfile profile, FollowStats stats, androidx.compose.runtime.MutableState followingState, int action) {
        this.kind = action;
        this.handler = changeHandler;
        this.user = profile;
        this.stats = stats;
        this.state = followingState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                FollowRequest.Unfollow unfollow = new FollowRequest.Unfollow(user, stats);
                handler.invoke(unfollow);
                break;

            default:
                state.setValue(Boolean.TRUE);
                FollowRequest.Follow follow = new FollowRequest.Follow(user, stats);
                handler.invoke(follow);
                break;
        }
        return Unit.INSTANCE;
    }
}
