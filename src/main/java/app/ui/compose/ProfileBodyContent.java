/*
 * Renders the profile body as one row built from two composable contents. It reads the changed
 * bits from its second argument and, unless the group is skipped, builds a ProfileTabsContent and
 * a ScreenContentInvoker from the stored state. Each is passed to q0.d_2.e with its own integer
 * constant and the composer, and the two results are handed to FeedSections.renderEndAlignedRow.
 * The ten stored values are shared between the two contents, and screenState, handler, listState
 * and actions go to both.
 */
package app.ui.compose;

import androidx.compose.runtime.ComposerImpl;
import app.feed.FeedItems;
import app.list.FeedListState;
import app.profile.ProfileActions;
import app.tabs.ProfileTabsContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileBodyContent implements Function2 {
    /**
     * Holds the CoroutineScope given to the tab content, despite the field name.
     */
    public final CoroutineScope viewModel;
    public final PredictionHandler handler;
    public final ProfileScreenState screenState;
    public final FeedListState listState;
    public final ProfileActions actions;
    public final i0.b1_2 tabState;
    public final FeedItems items;
    public final Function1 onNavigate;
    public final Function2 header;
    public final Function2 footer;

    public ProfileBodyContent(CoroutineScope coroutineScope, PredictionHandler handler, ProfileScreenState screenState,
            FeedListState listState, ProfileActions actions, i0.b1_2 tabState, FeedItems items, Function1 onNavigate,
            Function2 header, Function2 footer) {
        this.viewModel = coroutineScope;
        this.handler = handler;
        this.screenState = screenState;
        this.listState = listState;
        this.actions = actions;
        this.tabState = tabState;
        this.items = items;
        this.onNavigate = onNavigate;
        this.header = header;
        this.footer = footer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. For example, 2 gives changed false and
        // force 0, while 3 gives changed true and force 1.
        int intValue = (Integer) obj2;
        boolean changed = (intValue & 3) != 2;
        int force = intValue & 1;
        // The first argument must be a ComposerImpl, because N and skipToGroupEnd are called on
        // it.
        ComposerImpl composer = (ComposerImpl) obj;
        if (composer.N(force, changed)) {
            // The tab content is passed first and the screen content second. Only the tab content
            // receives tabState and the trailing 1, and only the screen content receives items,
            // onNavigate, header and footer.
            FeedSections.renderEndAlignedRow(
                    q0.d_2.e(-710889461, new ProfileTabsContent(this.viewModel, this.handler, this.screenState, this.listState, this.actions, this.tabState, 1), composer),
                    q0.d_2.e(-796565405, new ScreenContentInvoker(this.screenState, this.handler, this.items, this.onNavigate, this.header, this.listState, this.actions, this.footer), composer),
                    composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
