/*
 * Wraps one call to FeedSections.renderFeedContent as a Compose function. It forwards thirteen
 * stored values: the feed items, several callbacks, the screen and list state, the header and tab
 * content, the profile with its badges, and the profile actions. The flags come from
 * updateChangedFlags(1572873). The fields are final, so each invocation renders with the same
 * inputs, and new inputs need a new instance.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feed.FeedItems;
import app.list.FeedListState;
import app.profile.ProfileActions;
import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent implements Function2 {
    public final FeedItems items;
    public final Function1 onItemClick;
    public final Function1 onProfileClick;
    public final Function1 onEdit;
    public final ProfileScreenState screenState;
    public final Function2 header;
    /**
     * Typed as q0.c_2 while header is a Function2, and it is forwarded unchanged in seventh
     * position.
     */
    public final q0.c_2 tabContent;
    public final Function1 onNavigate;
    public final FeedListState listState;
    public final UserProfile profile;
    public final Badges badges;
    public final Function1 onBadgeClick;
    public final ProfileActions actions;

    /**
     * The parameters follow the order renderFeedContent expects, so the forwarding in invoke stays
     * positional. The trailing int does not affect what is rendered.
     */
    public ProfileScreenContent(FeedItems items, Function1 onItemClick, Function1 onProfileClick, Function1 onEdit,
            ProfileScreenState screenState, Function2 header, q0.c_2 tabContent, Function1 onNavigate,
            FeedListState listState, UserProfile profile, Badges badges, Function1 onBadgeClick,
            ProfileActions actions, int i) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onProfileClick = onProfileClick;
        this.onEdit = onEdit;
        this.screenState = screenState;
        this.header = header;
        this.tabContent = tabContent;
        this.onNavigate = onNavigate;
        this.listState = listState;
        this.profile = profile;
        this.badges = badges;
        this.onBadgeClick = onBadgeClick;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is not read, so callers may
        // pass any value there.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1572873);
        FeedSections.renderFeedContent(this.items, this.onItemClick, this.onProfileClick, this.onEdit, this.screenState,
                this.header, this.tabContent, this.onNavigate, this.listState, this.profile, this.badges,
                this.onBadgeClick, this.actions, composer, flags);
        return Unit.INSTANCE;
    }
}
