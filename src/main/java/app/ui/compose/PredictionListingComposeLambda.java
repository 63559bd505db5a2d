/*
 * Captures the thirteen arguments of FeedItemViews.PredictionListingContent and replays them when
 * invoked with a Composer. The field order in the call matches the constructor order exactly, so
 * adding or reordering a parameter means changing the constructor, the fields and the call
 * together. flags is the only value that is transformed: its low bit is set before it passes
 * through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredictionListingComposeLambda implements Function2 {
    public final PredictionListing listing;
    public final UserProfile profile;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final FeedPredictionState config;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onRetry;
    /**
     * The five q0.c_2 fields are passed as consecutive arguments. Swapping any two in the
     * constructor changes which slot each one fills, and no type error will catch it.
     */
    public final q0.c_2 searchText;
    public final q0.c_2 onSearch;
    public final q0.c_2 onFilter;
    public final q0.c_2 onClear;
    public final q0.c_2 onSubmit;
    public final int flags;

    public PredictionListingComposeLambda(PredictionListing predictionListing, UserProfile userProfile, Function1 function1, Function1 function12, FeedPredictionState feedPredictionState, boolean z, boolean z2, Function1 function13, q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, q0.c_2 composableLambda4, q0.c_2 composableLambda5, int i) {
        this.listing = predictionListing;
        this.profile = userProfile;
        this.onSelect = function1;
        this.onRefresh = function12;
        this.config = feedPredictionState;
        this.enabled = z;
        this.selected = z2;
        this.onRetry = function13;
        this.searchText = composableLambda;
        this.onSearch = composableLambda2;
        this.onFilter = composableLambda3;
        this.onClear = composableLambda4;
        this.onSubmit = composableLambda5;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // For flags 8 this passes E(9); the incoming Integer's value is not read.
        int type = i0.y_2.E(this.flags | 1);
        FeedItemViews.PredictionListingContent(this.listing, this.profile, this.onSelect, this.onRefresh, this.config, this.enabled, this.selected, this.onRetry, this.searchText, this.onSearch, this.onFilter, this.onClear, this.onSubmit, p0, type);
        return Unit.INSTANCE;
    }
}
