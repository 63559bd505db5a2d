/*
 * Wraps one feed composable call as a Compose function over a FeedItems value. Variant 0 renders
 * the sticky header, and any other variant renders the feed footer. Both paths receive the same
 * fixed flags from updateChangedFlags(9).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feed.FeedItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function2 {
    public final int variant;
    public final FeedItems callback;

    /**
     * Only the last int sets the variant. For example, (items, 5, 0) gives a sticky header and
     * (items, 0, 1) gives a feed footer.
     */
    public IndexedAction(FeedItems items, int i, int i2) {
        this.variant = i2;
        this.callback = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is never read, so any value
        // there is accepted.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        int i = this.variant;
        FeedItems items = this.callback;
        switch (i) {
            case 0:
                DatePickerParts.StickyHeader(items, composer, flags);
                break;
            default:
                PredictionScreens.FeedFooter(items, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
