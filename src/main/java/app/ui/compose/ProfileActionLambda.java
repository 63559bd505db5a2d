/*
 * Composable callback that redraws one of three feed parts, chosen by variant: the private feed
 * section, the public feed section, or the action bar for any other variant. Each receives the
 * same callback, user profile and value.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;

public final class ProfileActionLambda implements U9.n_2 {
    public final int variant;
    public final U9.k callback;
    public final UserProfile userProfile;
    public final int value;

    public ProfileActionLambda(U9.k callback, UserProfile userProfile, int value, int flags, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.userProfile = userProfile;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        i0.m_2 composer = (i0.m_2) composerArg;
        switch (variant) {
            case 0: {
                // Every branch passes E(1) rather than the incoming changed argument.
                int changed = i0.y_2.E(1);
                FeedScreens2.PrivateFeedSection(callback, userProfile, value, composer, changed);
                break;
            }
            case 1: {
                int changed = i0.y_2.E(1);
                FeedScreens2.PublicFeedSection(callback, userProfile, value, composer, changed);
                break;
            }
            default: {
                int changed = i0.y_2.E(1);
                FeedScreens2.ActionBar(callback, userProfile, value, composer, changed);
                break;
            }
        }
        return D9.v_2.a;
    }
}
