/*
 * Re-runs one of two FeedItemContent composables with a fixed set of arguments captured when the
 * object was built. flags picks the target: 0 calls DatePickerParts.FeedItemContent with the
 * holder as a HeaderItem2, any other value casts the holder to PredictionKey and calls
 * FeedItemViews.FeedItemContent. The incoming changed value is read and dropped; both targets get
 * the stored changedFlags with bit 0 set, passed through updateChangedFlags. The same profile,
 * badges, five callbacks and feed state go to either target.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileBadgesContent implements Function2 {
    /**
     * Selects the target composable only and is never combined with changedFlags.
     */
    public final int flags;
    public final HeaderItem2 holder;
    public final UserProfile profile;
    public final Function1 onFollowersClick;
    public final Function1 onFollowingClick;
    public final Badges badges;
    public final Function1 onBadgeClick;
    public final Function1 onEditClick;
    public final Function1 onReportClick;
    public final Function1 onShareClick;
    public final FeedPredictionState modifier;
    public final int changedFlags;

    /**
     * Takes onShareClick before onReportClick, the reverse of the field order, so callers must
     * pass them in this order or the two callbacks trade places.
     */
    public ProfileBadgesContent(HeaderItem2 holder, UserProfile profile, Function1 onFollowersClick,
                                Function1 onFollowingClick, Badges badges,
                                Function1 onBadgeClick, Function1 onEditClick, Function1 onShareClick,
                                Function1 onReportClick, FeedPredictionState modifier,
                                int changedFlags, int flags) {
        this.flags = flags;
        this.holder = holder;
        this.profile = profile;
        this.onFollowersClick = onFollowersClick;
        this.onFollowingClick = onFollowingClick;
        this.badges = badges;
        this.onBadgeClick = onBadgeClick;
        this.onEditClick = onEditClick;
        this.onShareClick = onShareClick;
        this.onReportClick = onReportClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object i) {
        Composer composer = (Composer)o;
        ((Integer)i).intValue();
        // Bit 0 is forced on: a stored 4 becomes 5 and a stored 5 stays 5, and the result then
        // goes through updateChangedFlags before either branch uses it.
        int l = ComposerUtils.updateChangedFlags(changedFlags | 1);
        HeaderItem2 source = holder;
        switch (flags) {
            case 0 -> {
                UserProfile userProfile = profile;
                Function1 function1 = onFollowersClick;
                Function1 function12 = onFollowingClick;
                Badges badges = this.badges;
                Function1 function13 = onBadgeClick;
                Function1 function14 = onEditClick;
                Function1 function15 = onShareClick;
                FeedPredictionState state = modifier;
                DatePickerParts.FeedItemContent(
                        source,
                        userProfile,
                        function1,
                        function12,
                        badges,
                        function13,
                        function14,
                        function15,
                        this.onReportClick,
                    state,
                    composer,
                    l);
            }
            default -> {
                // Throws ClassCastException when flags is nonzero and the holder is not a
                // PredictionKey.
                PredictionKey item = (PredictionKey) source;
                UserProfile userProfile = profile;
                Function1 function1 = onFollowersClick;
                Function1 function12 = onFollowingClick;
                Badges badges = this.badges;
                Function1 function13 = onBadgeClick;
                Function1 function14 = onEditClick;
                Function1 function15 = onShareClick;
                Function1 function16 = this.onReportClick;
                FeedPredictionState state = modifier;
                // Share comes before report here too, so both targets receive the callbacks in the
                // same order.
                FeedItemViews.FeedItemContent(
                        item,
                        userProfile,
                        function1,
                        function12,
                        badges,
                        function13,
                        function14,
                        function15,
                        function16,
                        state,
                        composer,
                        l);
                }
            }
        return Unit.INSTANCE;
    }
}
