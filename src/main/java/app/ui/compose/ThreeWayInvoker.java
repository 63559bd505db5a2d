/*
 * Function2 that renders one of three feed views from values fixed by the constructor, reusing the
 * source, callback and extra slots with a different type per kind. Kind 0 calls
 * FeedSections.renderViewModelFeed, kind 1 FeedComposablesKt.PredictionFeed and kind 2
 * FeedComposablesKt.PredictionList. The state, content and style slots keep one type throughout.
 * The int fields flags and changed swap roles between branches, so each branch must be read
 * against its own constructor.
 */
package app.ui.compose;

import app.chat.ViewModelHandle;
import app.data.ListingSource;
import app.dispatch5.ProviderHolder;
import app.domain.FeedContext;
import app.upload.ImageUploadSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThreeWayInvoker implements Function2 {
    public final ImageUploadSource state;
    public final Object callback;
    public final int changed;
    public final q0.c_2 style;
    public final int flags;
    public final Object extra;
    public final Function2 content;
    public final Object source;
    public final int kind;

    /**
     * Sets kind 0. The action1 argument is stored in content and the content argument in callback,
     * and invoke passes them to renderViewModelFeed in that order.
     */
    public ThreeWayInvoker(PredictionHandler handler,
                           ImageUploadSource state,
                           Function2 action1,
                           Function2 content,
                           ViewModelHandle handle,
                           q0.c_2 style,
                           int flags,
                           int changed) {
        this.kind = 0;
        this.source = handler;
        this.state = state;
        this.content = action1;
        this.callback = content;
        this.extra = handle;
        this.style = style;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Sets kind 1, with source as the FeedPredictionState, callback as a Function1 and extra as
     * the FeedContext.
     */
    public ThreeWayInvoker(ImageUploadSource state,
                           FeedPredictionState source,
                           Function1 callback,
                           Function2 content,
                           q0.c_2 style,
                           int flags,
                           FeedContext extra,
                           int changed) {
        this.kind = 1;
        this.state = state;
        this.source = source;
        this.callback = callback;
        this.content = content;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Sets kind 2, with source as the ListingSource, callback as a ProviderHolder and extra as a
     * Function1.
     */
    public ThreeWayInvoker(ListingSource source,
                           ProviderHolder callback,
                           int flags,
                           Function2 content,
                           q0.c_2 style,
                           ImageUploadSource state,
                           Function1 extra,
                           int changed) {
        this.kind = 2;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
        this.content = content;
        this.style = style;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    PredictionHandler model = (PredictionHandler) source;
                    Function2 contentView = (Function2) callback;
                    ViewModelHandle handle = (ViewModelHandle) extra;
                    i0.m_2 composer = (i0.m_2) o1;
                    int flags = (Integer) o2;
                    // Kind 0 sets the low bit of flags for E and passes changed through unmodified
                    // as the last argument, so flags = 6 gives E(7).
                    FeedSections.renderViewModelFeed(model, state, content, contentView, handle, style, composer, i0.y_2.E((this.flags | 1)), changed);
                    break;
                }
            case 1:
                {
                    FeedPredictionState feedState = (FeedPredictionState) source;
                    Function1 selectPrediction = (Function1) callback;
                    FeedContext feedContext = (FeedContext) extra;
                    i0.m_2 composer = (i0.m_2) o1;
                    int flags = (Integer) o2;
                    // Kinds 1 and 2 reverse the roles: flags goes in raw as an ordinary argument
                    // and changed gets the low bit, so changed = 0 gives E(1).
                    FeedComposablesKt.PredictionFeed(state, feedState, selectPrediction, content, style, this.flags, feedContext, composer, i0.y_2.E((changed | 1)));
                    break;
                }
            default:
                {
                    ListingSource data = (ListingSource) source;
                    ProviderHolder token = (ProviderHolder) callback;
                    Function1 footer = (Function1) extra;
                    i0.m_2 composer = (i0.m_2) o1;
                    int flags = (Integer) o2;
                    // As in kind 1, the flags field reaches PredictionList untouched and changed |
                    // 1 feeds E.
                    FeedComposablesKt.PredictionList(data, token, this.flags, content, style, state, footer, composer, i0.y_2.E((changed | 1)));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
