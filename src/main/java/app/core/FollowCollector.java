/*
 * Routes each emitted value, cast to a Flow, into the followers view model of a
 * FollowersScreenObserver. Variant 0 passes it to setFollowers and any other variant to
 * setFollowing, and emit returns Unit at once without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FollowCollector implements FlowCollector {
    public final int variant;
    public final FollowersScreenObserver owner;

    public FollowCollector(FollowersScreenObserver followersScreenViewModel, int i) {
        this.variant = i;
        this.owner = followersScreenViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        // Any non-zero variant takes this branch. A value that is not a Flow fails the cast with
        // ClassCastException.
        if (this.variant != 0) {
            Flow actionFlow = (Flow) obj;
            this.owner.getFollowersViewModel().setFollowing(actionFlow);
            return Unit.INSTANCE;
        }
        Flow actionFlow2 = (Flow) obj;
        this.owner.getFollowersViewModel().setFollowers(actionFlow2);
        return Unit.INSTANCE;
    }
}
