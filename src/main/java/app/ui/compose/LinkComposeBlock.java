/*
 * Wraps either PromptScreensKt.KeywordList or PromptScreensKt.SuggestionRow as a Function2, both
 * fed the same lb.b_2 value and click callback. Kind 0 chooses the list and any other kind chooses
 * the row.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkComposeBlock implements Function2 {
    public final int kind;
    public final lb.b_2 link;
    public final Function1 onClick;

    public LinkComposeBlock(lb.b_2 list, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.link = list;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches ignore the Integer's value and pass a fixed 1 through i0.y_2.E.
                int type = i0.y_2.E(1);
                PromptScreensKt.KeywordList(this.link, this.onClick, p0, type);
                return Unit.INSTANCE;
            default:
                int type2 = i0.y_2.E(1);
                PromptScreensKt.SuggestionRow(this.link, this.onClick, p0, type2);
                return Unit.INSTANCE;
        }
    }
}
