/*
 * One-argument function that looks up the item at the given index and returns null; every variant
 * does the same lookup.
 */
package app.ui.compose;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter2 implements Function1 {
    public final List items;
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The element is discarded, but under the List contract the call still throws
                // IndexOutOfBoundsException for an index outside 0 to size-1, and a non-Number
                // argument fails the cast.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }

    public ListItemGetter2(int variant, List list) {
        this.variant = variant;
        this.items = list;
    }
}
