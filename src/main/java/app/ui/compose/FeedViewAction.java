/*
 * Defers a feed action into a no-argument Function0. On invoke, it hands the stored feed id to
 * onAction, either raw or wrapped as a PredictionAction.ViewByFeedId, depending on kind.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedViewAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final String feedId;

    public FeedViewAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.onAction = function1;
        this.feedId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 passes the bare String, so onAction must accept a String there. Every other
            // kind, negatives included, sends a ViewByFeedId instead.
            case 0:
                this.onAction.invoke(this.feedId);
                break;
            case 1:
                PredictionAction.ViewByFeedId viewByFeedId = new PredictionAction.ViewByFeedId(this.feedId);
                this.onAction.invoke(viewByFeedId);
                break;
            default:
                PredictionAction.ViewByFeedId viewByFeedId2 = new PredictionAction.ViewByFeedId(this.feedId);
                this.onAction.invoke(viewByFeedId2);
                break;
        }
        return Unit.INSTANCE;
    }
}
